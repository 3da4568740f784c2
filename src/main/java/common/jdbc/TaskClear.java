package common.jdbc;

import java.util.TimerTask;

/**
 * The TaskClear class is used for clearing connections in pool.
 * 
 * 
 */
class TaskClear extends TimerTask {
	private JdbcConnectionPool pool;

	// take a ConnectionPool instance for calling its method
	public TaskClear(JdbcConnectionPool pool) {
		this.pool = pool;
	}

	/**
	 * Call the closeConnections() function
	 */
	@Override
	public void run() {
		// Catching here keeps one failed sweep from ending the Timer thread and all later runs.
		try {
			pool.closeConnections();
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
}
