/*
 * Gives a DAO one SimpleJdbcTemplate, built in the constructor either with a given pool or without
 * one.
 */
package common.jdbc.core.simple;

import common.jdbc.JdbcConnectionPool;

public class SimpleJdbcDaoSupport{
	private SimpleJdbcTemplate simpleJdbcTemplate;

	/**
	 * The template made here has no pool, so setPool must be called on it before any query or
	 * update.
	 */
	public SimpleJdbcDaoSupport(){
		simpleJdbcTemplate = new SimpleJdbcTemplate();
	}
	
	public SimpleJdbcDaoSupport(JdbcConnectionPool pool){
		simpleJdbcTemplate = new SimpleJdbcTemplate(pool);
	}
	
	public SimpleJdbcTemplate getSimpleJdbcTemplate(){
		return simpleJdbcTemplate;
	}
}
