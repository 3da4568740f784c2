/*
 * Runs the simple template and its DAO support against H2 in-memory databases. It covers plain,
 * positional and typed updates and queries, row mapping, a pool set after construction, and
 * failure results. Each pool allows one connection, so a connection left unfreed by any call would
 * make the next call in the same test fail. That is how the tests check that connections are
 * returned.
 */
package common.jdbc.core.simple;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import common.jdbc.JdbcConnectionPool;
import common.jdbc.JdbcParameter;
import common.jdbc.core.JdbcTemplate;
import common.jdbc.core.RowMapper;

public class SimpleJdbcTemplateTest {
	/**
	 * The row number given to the mapper starts at 1, so the first row maps to "1:An".
	 */
	private RowMapper name = (rs, rowNum) -> rowNum + ":" + rs.getString("name");

	private JdbcConnectionPool pool(String db) {
		return new JdbcConnectionPool(new JdbcParameter("jdbc:h2:mem:" + db + ";DB_CLOSE_DELAY=-1", null, null, 1, 0));
	}

	@Test
	public void runsSqlThroughTemplate() {
		JdbcTemplate template = new SimpleJdbcTemplate(pool("template"));
		// DDL changes no rows, so update returns 0.
		assertEquals(0, template.update("CREATE TABLE person (id INT, name VARCHAR(20))"));
		assertEquals(1, template.update("INSERT INTO person VALUES (1, 'An')"));
		assertEquals(1, template.update("INSERT INTO person VALUES (?, ?)", new Object[] { 2, "Binh" }));
		assertEquals(1, template.update("INSERT INTO person VALUES (?, ?)", new Object[] { 3, "Chi" },
				new int[] { SimlpeAgurmentTypes.INT, SimlpeAgurmentTypes.STRING }));
		assertEquals(Arrays.asList("1:An", "2:Binh", "3:Chi"), template.query("SELECT name FROM person ORDER BY id", name));
		// A one-row result is numbered 1 even though it holds the table's second person.
		assertEquals(Arrays.asList("1:Binh"), template.query("SELECT name FROM person WHERE id = ?", new Object[] { 2 }, name));
		assertEquals(Arrays.asList("1:Chi"), template.query("SELECT name FROM person WHERE name = ?", new Object[] { "Chi" },
				new int[] { SimlpeAgurmentTypes.STRING }, name));
	}

	@Test
	public void daoRunsOnItsPool() {
		SimpleJdbcDaoSupport dao = new SimpleJdbcDaoSupport(pool("dao"));
		assertEquals(0, dao.getSimpleJdbcTemplate().update("CREATE TABLE t (id INT)"));
		// A DAO built without a pool works once its template receives a pool through setPool.
		SimpleJdbcDaoSupport later = new SimpleJdbcDaoSupport();
		later.getSimpleJdbcTemplate().setPool(dao.getSimpleJdbcTemplate().getPool());
		assertEquals(1, later.getSimpleJdbcTemplate().update("INSERT INTO t VALUES (1)"));
	}

	@Test
	public void badSqlGivesNullOrZeroAndFreesConnection() {
		JdbcTemplate template = new SimpleJdbcTemplate(pool("bad"));
		// Failing SQL makes query return null and update return 0, without an exception.
		assertNull(template.query("SELECT * FROM missing", name));
		assertNull(template.query("SELECT * FROM missing WHERE id = ?", new Object[] { 1 }, name));
		assertNull(template.query("SELECT * FROM missing WHERE id = ?", new Object[] { 1 }, new int[] { SimlpeAgurmentTypes.INT }, name));
		assertEquals(0, template.update("DELETE FROM missing"));
		assertEquals(0, template.update("DELETE FROM missing WHERE id = ?", new Object[] { 1 }));
		assertEquals(0, template.update("DELETE FROM missing WHERE id = ?", new Object[] { 1 }, new int[] { SimlpeAgurmentTypes.INT }));
		// This statement succeeds only if every failed call above freed the pool's single
		// connection.
		assertEquals(0, template.update("CREATE TABLE found (id INT)"));
	}

	@Test
	public void bindsTypedArguments() {
		JdbcTemplate template = new SimpleJdbcTemplate(pool("typed"));
		template.update("CREATE TABLE item (price DECIMAL(5,2), ok BOOLEAN, sold DATE, qty BIGINT, name VARCHAR(20))");
		Object[] args = { new BigDecimal("1.50"), true, Date.valueOf("2026-12-11"), 7L, "other" };
		// The last code, 99, is none of the named constants, yet the string is still bound, so the
		// row matches by name.
		int[] types = { SimlpeAgurmentTypes.BIGDECIMAL, SimlpeAgurmentTypes.BOOLEAN, SimlpeAgurmentTypes.DATE, SimlpeAgurmentTypes.LONG, 99 };
		assertEquals(1, template.update("INSERT INTO item VALUES (?, ?, ?, ?, ?)", args, types));
		// The same arguments and types are reused, so a row is found only if each value
		// round-trips through its type code.
		List rows = template.query("SELECT * FROM item WHERE price = ? AND ok = ? AND sold = ? AND qty = ? AND name = ?", args, types,
				(rs, rowNum) -> rs.getString("name"));
		assertEquals(Arrays.asList("other"), rows);
	}
}
