package common.jdbc;

/**
 * The JdbcParameter class holds the connection settings of a pool.
 * 
 */
public class JdbcParameter {
	private String url; // database url
	private String username; // null: connect with the url alone
	private String password;
	private int maxConn; // max connections in use, 0 means no limit
	private long clearPeriod; // milliseconds between idle clears, 0 means none

	/**
	 * Values are kept as given, with no range checks. See the field comments for what null and 0
	 * mean.
	 */
	public JdbcParameter(String url, String username, String password, int maxConn, long clearPeriod) {
		this.url = url;
		this.username = username;
		this.password = password;
		this.maxConn = maxConn;
		this.clearPeriod = clearPeriod;
	}

	public String getUrl() {
		return url;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public int getMaxConn() {
		return maxConn;
	}

	public long getClearPeriod() {
		return clearPeriod;
	}
}
