/*
 * Exercises the connection pool on its own H2 in-memory databases. It covers limits, freeing and
 * reuse, timed waits, replacing a closed connection and the background clear of idle connections.
 * The tests call the pool directly and reach its private free map by reflection to backdate an
 * entry.
 */
package common.jdbc;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.util.Hashtable;

import org.junit.Test;

public class JdbcConnectionPoolTest {

	private JdbcConnectionPool pool(String name, int maxConn, long clearPeriod) {
		// A distinct database name per test keeps the tests' tables and connections apart.
		return new JdbcConnectionPool(new JdbcParameter("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1", null, null, maxConn, clearPeriod));
	}

	@Test
	public void handsOutFreesAndReleases() throws Exception {
		JdbcConnectionPool pool = pool("pool", 1, 0);
		Connection con = pool.getConnection();
		assertNotNull(con);
		// At the limit of 1 the untimed call returns null at once instead of blocking.
		assertNull(pool.getConnection());
		pool.freeConnection(con);
		assertSame(con, pool.getConnection());
		pool.freeConnection(con);
		pool.release();
		assertTrue(con.isClosed());
		// A limit of 0 means no limit, so two connections can be out together.
		JdbcConnectionPool unlimited = pool("unlimited", 0, 0);
		assertNotNull(unlimited.getConnection());
		assertNotNull(unlimited.getConnection());
	}

	@Test
	public void waitsForFreedConnectionUntilTimeout() throws Exception {
		JdbcConnectionPool pool = pool("wait", 1, 0);
		Connection con = pool.getConnection();
		assertNull(pool.getConnection(100));
		new Thread(() -> {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
			pool.freeConnection(con);
		}).start();
		// The helper thread frees the connection after about 200 ms, which wakes this waiting call
		// well before its 5000 ms timeout.
		assertSame(con, pool.getConnection(5000));
	}

	@Test
	public void replacesClosedFreeConnectionAndCountsItOnce() throws Exception {
		JdbcConnectionPool pool = pool("closed", 1, 0);
		Connection con = pool.getConnection();
		// A connection closed by its user and then freed must be replaced by a fresh one; the
		// final call after release shows the limit of 1 still leaves room.
		con.close();
		pool.freeConnection(con);
		Connection other = pool.getConnection();
		assertFalse(other.isClosed());
		pool.freeConnection(other);
		pool.release();
		assertNotNull(pool.getConnection());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void clearClosesOnlyIdleConnections() throws Exception {
		JdbcConnectionPool pool = pool("clear", 0, 50);
		Connection idle = pool.getConnection();
		Connection recent = pool.getConnection();
		pool.freeConnection(idle);
		pool.freeConnection(recent);
		Field field = JdbcConnectionPool.class.getDeclaredField("freeConnections");
		field.setAccessible(true);
		((Hashtable<Connection, Long>) field.get(pool)).put(idle, System.currentTimeMillis() - 91000L);
		pool.startClear();
		Thread.sleep(300);
		pool.stopClear();
		assertTrue(idle.isClosed());
		assertFalse(recent.isClosed());
		assertSame(recent, pool.getConnection());
	}
}
