package common.jdbc.core;

import java.sql.ResultSet;
import java.sql.SQLException;

/*
 * Interface used by SimpleJdbcTemplate in query operation.
 * 
 */
public interface RowMapper {
	/**
	 * Called once per result row. In SimpleJdbcTemplate, rowNum comes from ResultSet.getRow, so it
	 * starts at 1.
	 */
	public Object mapRow(ResultSet rs,int rowNum) throws SQLException;
}
