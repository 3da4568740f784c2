/*
 * Runs SQL on connections borrowed from a JdbcConnectionPool, using statement execution inherited
 * from JdbcOperator. Each call takes a connection and builds a plain Statement when there are no
 * arguments, or a PreparedStatement otherwise. It executes the statement and returns the
 * connection to the pool, whether the call succeeds or throws SQLException. Queries turn each row
 * into one list element through the RowMapper, and updates return the affected-row count. A pool
 * must be set, by constructor or setPool, before any call.
 */
package common.jdbc.core.simple;

import common.jdbc.JdbcConnectionPool;
import common.jdbc.JdbcOperator;
import common.jdbc.core.JdbcTemplate;
import common.jdbc.core.RowMapper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class SimpleJdbcTemplate extends JdbcOperator implements JdbcTemplate{
	private JdbcConnectionPool pool;
	
	public SimpleJdbcTemplate (JdbcConnectionPool pool){
		this.pool = pool;
	}
	
	public SimpleJdbcTemplate (){
	}
	
	public JdbcConnectionPool getPool() {
		return pool;
	}

	public void setPool(JdbcConnectionPool pool) {
		this.pool = pool;
	}

	/**
	 * Rows are mapped in cursor order, so the list keeps the order the database returned; a query
	 * with no rows gives an empty list, not null.
	 */
	public List query (String sql, RowMapper rowMapper){
		Connection connection = pool.getConnection();
		try {
			Statement statement = connection.createStatement();
			ResultSet rs = executeQuery(statement,sql);
			List list = new ArrayList();
			while (rs.next()){
				// getRow gives the 1-based position of the current row, so the mapper sees 1, 2, 3
				// and so on.
				list.add(rowMapper.mapRow(rs, rs.getRow()));
			}
			rs.close();
			statement.close();
			pool.freeConnection(connection);
			return list;
		} catch (SQLException ex) {
			ex.printStackTrace();
			pool.freeConnection(connection);
			return null;
		}
	}
	
	/**
	 * The SQL is prepared before executeQuery receives it, so the args are bound to its
	 * placeholders and not joined into the SQL text.
	 */
	public List query (String sql, Object [] args , RowMapper rowMapper ) {
		Connection connection = pool.getConnection();
		try {
			PreparedStatement preparedStatement = connection.prepareStatement(sql);
			ResultSet rs = executeQuery(preparedStatement,sql,args);
			List list = new ArrayList();
			while (rs.next()){
				list.add(rowMapper.mapRow(rs, rs.getRow()));
			}
			rs.close();
			preparedStatement.close();
			pool.freeConnection(connection);
			return list;
		} catch (SQLException ex) {
			ex.printStackTrace();
			pool.freeConnection(connection);
			return null;
		}
	}
	
	public List query (String sql, Object [] args , int argTypes[], RowMapper rowMapper ) {
		Connection connection = pool.getConnection();
		try {
			PreparedStatement preparedStatement = connection.prepareStatement(sql);
			ResultSet rs = executeQuery(preparedStatement,sql,args,argTypes);
			List list = new ArrayList();
			while (rs.next()){
				list.add(rowMapper.mapRow(rs, rs.getRow()));
			}
			rs.close();
			preparedStatement.close();
			pool.freeConnection(connection);
			return list;
		} catch (SQLException ex) {
			ex.printStackTrace();
			pool.freeConnection(connection);
			return null;
		}
	}
	
	/**
	 * Returns the count from executeUpdate, for example 3 when an UPDATE touches three rows.
	 */
	public int update ( String sql) {
		Connection connection = pool.getConnection();
		try {
			Statement statement = connection.createStatement();
			int result = executeUpdate(statement,sql);
			statement.close();
			pool.freeConnection(connection);
			return result;
		} catch (SQLException ex) {
			ex.printStackTrace();
			pool.freeConnection(connection);
			// A result of 0 here looks the same as a statement that changed no rows.
			return 0;
		}
	}
	
	public int update(String sql , Object[] args ) {
		Connection connection = pool.getConnection();
		try {
			PreparedStatement preparedStatement = connection.prepareStatement(sql);
			int result = executeUpdate(preparedStatement,sql, args);
			preparedStatement.close();
			pool.freeConnection(connection);
			return result;
		} catch (SQLException ex) {
			ex.printStackTrace();
			pool.freeConnection(connection);
			return 0;
		}
	}
	
	public int update(String sql , Object [] args, int argTypes [] ) {
		Connection connection = pool.getConnection();
		try {
			PreparedStatement preparedStatement = connection.prepareStatement(sql);
			int result = executeUpdate(preparedStatement,sql, args,argTypes);
			preparedStatement.close();
			pool.freeConnection(connection);
			return result;
		} catch (SQLException ex) {
			ex.printStackTrace();
			pool.freeConnection(connection);
			return 0;
		}
	}
}
