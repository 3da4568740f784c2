/*
 * Shows the library end to end on an in-memory H2 database. A pool feeds a template that creates a
 * table, inserts two rows (one with typed arguments) and maps the query rows to strings. The pool
 * is then released, and the text, alias and mobile-number helpers print one result each.
 */
import java.util.List;

import common.SimpleAlias;
import common.SimpleString;
import common.jdbc.JdbcConnectionPool;
import common.jdbc.JdbcParameter;
import common.jdbc.core.simple.SimlpeAgurmentTypes;
import common.jdbc.core.simple.SimpleJdbcDaoSupport;
import common.jdbc.core.simple.SimpleJdbcTemplate;
import common.mobility.MobileNumber;

/**
 * The README's example: the library in use on an in-memory H2 database.
 */
public class Example {
	public static void main(String[] args) {
		// Null username and password mean connecting with the URL alone. The pool allows at most 5
		// connections in use, and a clear period of 0 turns idle clearing off.
		JdbcConnectionPool pool = new JdbcConnectionPool(new JdbcParameter("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1", null, null, 5, 0));
		SimpleJdbcTemplate template = new SimpleJdbcDaoSupport(pool).getSimpleJdbcTemplate();
		template.update("CREATE TABLE person (id INT, name VARCHAR(40))");
		template.update("INSERT INTO person VALUES (?, ?)", new Object[] { 1, "Nguyễn Văn An" });
		template.update("INSERT INTO person VALUES (?, ?)", new Object[] { 2, "Trần Thị Bình" },
				new int[] { SimlpeAgurmentTypes.INT, SimlpeAgurmentTypes.STRING });
		List rows = template.query("SELECT id, name FROM person ORDER BY id", (rs, rowNum) -> rs.getInt("id") + " " + rs.getString("name"));
		for (Object row : rows)
			System.out.println(row);
		// Closes the pool's connections, so any template call after this point would get no usable
		// connection.
		pool.release();

		// Strips the marks and collapses the runs of spaces, as the string tests show for a
		// similar name.
		System.out.println(new SimpleString("  Đặng   Văn  Đức ").toUnsignedStandard());
		System.out.println(new SimpleAlias("Hà Nội").getList());
		System.out.println(new MobileNumber().getTelco("0981234567"));
	}
}
