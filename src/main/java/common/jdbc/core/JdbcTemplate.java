/*
 * Declares the query and update operations a template offers, each taking SQL text with optional
 * argument values and argument type codes.
 */
package common.jdbc.core;

import java.util.List;

public interface JdbcTemplate {
	public List query (String sql, RowMapper rowMapper);
	public List query (String sql, Object [] args , RowMapper rowMapper );
	public List query (String sql, Object [] args , int argTypes[], RowMapper rowMapper );
	public int update ( String sql);
	public int update(String sql , Object[] args );
	public int update(String sql , Object [] args, int argTypes [] );
}
