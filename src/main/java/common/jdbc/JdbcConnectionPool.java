package common.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Timer;

/**
 * This class is used to create a connection pool for a single database.
 * 
 */
public class JdbcConnectionPool {
	/**
	 * Counts connections handed out by getConnection and not yet freed. Each must go through
	 * freeConnection exactly once or the maxConn limit drifts.
	 */
	private int checkedOut; // number of connections in use
	private final long CONNECTION_IDLE_TIME = 90000L; // idle time before a free connection is closed
	private Hashtable<Connection, Long> freeConnections; // free connections and their last use time
	private JdbcParameter parameter; // connection parameter
	private Timer timer = null; // timer for auto clear mechanism
	private boolean clearStarted = false;

	public JdbcConnectionPool(JdbcParameter parameter) {
		this.parameter = parameter;
		freeConnections = new Hashtable<Connection, Long>(); // create new
	}
	
	public void startClear() {
		// A clear period of 0 disables the sweep; otherwise it is both the first delay and the
		// interval in milliseconds. The Timer thread is not a daemon, so it keeps the JVM alive
		// until stopClear.
		if (!clearStarted && parameter.getClearPeriod() != 0) {
			timer = new Timer();
			TaskClear clear = new TaskClear(this);
			timer.schedule(clear, parameter.getClearPeriod(), parameter.getClearPeriod());
			clearStarted = true; // clear time started
			System.err.println("Start clearing this connection pool....");
		}
	}

	/**
	 * Release a connection.
	 * 
	 * @param con After executing a query, set connection free to use again
	 */
	public synchronized void freeConnection(Connection con) {
		// put connection to free pool and set its current time
		freeConnections.put(con, System.currentTimeMillis());
		checkedOut--;
		notifyAll();// notify other threads that they can search for a connection
	}

	// create new connection
	private Connection newConnection() {
		Connection con = null;
		try {
			if (parameter.getUsername() == null) {
				con = DriverManager.getConnection(parameter.getUrl());
			} else {
				con = DriverManager.getConnection(parameter.getUrl(), parameter.getUsername(), parameter.getPassword());
			}
			return con;
		} catch (Exception e) {
			System.out.println("Can't create a new connection for " + parameter.getUrl());
			e.printStackTrace();
			// Failures yield null, so getConnection does not count them and callers must check for
			// null.
			return null;
		}
	}

	// get a free connection or try to open a new one
	public synchronized Connection getConnection() {
		Connection con = null;
		// try to find a free connection in free connection pool
		Iterator<Connection> iterator = freeConnections.keySet().iterator();
		// Any free connection may be taken, since Hashtable gives no order. A closed or unreadable
		// one is dropped uncounted and the search repeats, at most once per free entry. A maxConn
		// of 0 means no limit.
		if (iterator.hasNext()) {
			con = iterator.next(); // connection has been found
			freeConnections.remove(con); // remove it from the free pool
			// check con is closed or not
			try {
				if (con.isClosed()) {
					return getConnection(); // search free connection again, counted there
				}
			} catch (SQLException e) {
				return getConnection(); // search free connection again, counted there
			}
		} else if ((parameter.getMaxConn() == 0) || (checkedOut < parameter.getMaxConn())) {
			// pool is unlimited or allows to create a new connection
			con = newConnection();
		}
		// Null comes back when the pool is at maxConn or a new connection could not be opened.
		if (con != null) {
			checkedOut++;
		}
		return con;
	}

	// get a free connection, waiting up to timeout for one to be freed
	public synchronized Connection getConnection(long timeout) {
		long startTime = new Date().getTime(); // get the time started search
											   // connection
		Connection con;
		// wait releases the monitor so freeConnection can run and notifyAll can wake this thread.
		// The timeout counts from the first attempt, not per wait, and an interrupt just ends the
		// current wait.
		while ((con = getConnection()) == null) {
			// no connection available, wait until one is freed or timeout
			try {
				wait(timeout);
			} catch (InterruptedException e) {
			}
			// if after timeout and there is not free connection, return an null
			if ((new Date().getTime() - startTime) >= timeout) {
				// wait() returned because of timeout
				return null;
			}
		}
		return con;
	}

	// close all connections in pool
	public synchronized void release() {
		// Only free connections are closed; checked-out ones are untouched. Removal goes through
		// the iterator to avoid ConcurrentModificationException.
		Iterator<Connection> iterator = freeConnections.keySet().iterator();
		// iterating through all connection of the pool
		while (iterator.hasNext()) {
			Connection con = iterator.next();
			try {
				con.close();
			} catch (SQLException e) {
				System.err.println("Can't close connection for pool " + parameter.getUrl());
				e.printStackTrace();
			}
			iterator.remove();
		}
	}

	/**
	 * Runs on the Timer thread; synchronized so it cannot race getConnection or freeConnection.
	 * Closes free connections idle longer than 90000 ms.
	 */
	public synchronized void closeConnections() {
		// look over all free connections and close those not used earlier
		Iterator<Connection> iterator = freeConnections.keySet().iterator();
		long currentMillis = System.currentTimeMillis();
		// loop through all free connections
		while (iterator.hasNext()) {
			Connection con = iterator.next();
			long lastUsed = freeConnections.get(con).longValue();
			// older than threshold?
			if ((currentMillis - lastUsed) > CONNECTION_IDLE_TIME) {
				// close it and remove it from the pool
				try {
					con.close();
				} catch (SQLException e) {
					System.err.println("Can't close connection for pool " + parameter.getUrl());
					e.printStackTrace();
				}
				iterator.remove();
			}
		}
	}

	public void stopClear() {
		if (clearStarted) {
			// A cancelled Timer cannot be rescheduled, which is why startClear creates a new one.
			timer.cancel();
			clearStarted = false;
		}
	}
}
