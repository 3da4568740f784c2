/*
 * Runs SQL through JDBC statements, binding an argument array to a PreparedStatement first.
 * Parameters are bound by position, args[0] to index 1, either through setObject or, in the typed
 * overloads, through a setter picked by a numeric type code per argument. The ResultSet or update
 * count comes straight from the driver, and SQLException passes to the caller.
 */
package common.jdbc;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;

public class JdbcOperator {

	public ResultSet executeQuery(Statement statement, String query) throws SQLException {
		return statement.executeQuery(query);
	}

	/**
	 * Binds by setObject, leaving type conversion to the driver; the statement must already be
	 * prepared with its SQL, and an args array shorter than its placeholders leaves the rest
	 * unset.
	 */
	public ResultSet executeQuery(PreparedStatement preparedStatement, String query, Object[] args) throws SQLException {
		for (int i = 0; i < args.length; i++) {
			preparedStatement.setObject(i + 1, args[i]);
		}
		return preparedStatement.executeQuery();
	}

	/**
	 * Needs argTypes at least as long as args, else ArrayIndexOutOfBoundsException; each cast must
	 * match the object, else ClassCastException.
	 */
	public ResultSet executeQuery(
			PreparedStatement preparedStatement, String query, Object[] args, int[] argTypes)
			throws SQLException {
		for (int i = 0; i < args.length; i++) {
			// Codes 0 to 17 follow the setter names in alphabetical order, Array through URL; e.g.
			// code 10 with Integer 5 at i = 2 calls setInt(3, 5).
			switch (argTypes[i]) {
				case 0:
					preparedStatement.setArray(i + 1, (Array) args[i]);
					break;
				case 1:
					preparedStatement.setBigDecimal(i + 1, (BigDecimal) args[i]);
					break;
				case 2:
					preparedStatement.setBlob(i + 1, (Blob) args[i]);
					break;
				case 3:
					// Cases 3, 4, 8, 9, 10, 11 and 13 unbox into primitive setters, so a null
					// argument in any of them throws NullPointerException.
					preparedStatement.setBoolean(i + 1, (Boolean) args[i]);
					break;
				case 4:
					preparedStatement.setByte(i + 1, (Byte) args[i]);
					break;
				case 5:
					preparedStatement.setBytes(i + 1, (byte[]) args[i]);
					break;
				case 6:
					preparedStatement.setClob(i + 1, (Clob) args[i]);
					break;
				case 7:
					// Date here is java.sql.Date from the imports, so a java.util.Date argument
					// fails the cast.
					preparedStatement.setDate(i + 1, (Date) args[i]);
					break;
				case 8:
					preparedStatement.setDouble(i + 1, (Double) args[i]);
					break;
				case 9:
					preparedStatement.setFloat(i + 1, (Float) args[i]);
					break;
				case 10:
					preparedStatement.setInt(i + 1, (Integer) args[i]);
					break;
				case 11:
					preparedStatement.setLong(i + 1, (Long) args[i]);
					break;
				case 12:
					preparedStatement.setRef(i + 1, (Ref) args[i]);
					break;
				case 13:
					preparedStatement.setShort(i + 1, (Short) args[i]);
					break;
				case 14:
					preparedStatement.setString(i + 1, (String) args[i]);
					break;
				case 15:
					preparedStatement.setTime(i + 1, (Time) args[i]);
					break;
				case 16:
					preparedStatement.setTimestamp(i + 1, (Timestamp) args[i]);
					break;
				case 17:
					preparedStatement.setURL(i + 1, (URL) args[i]);
					break;
				// Any code outside 0 to 17, including negatives, falls back to setObject.
				default:
					preparedStatement.setObject(i + 1, args[i]);
			}
		}
		return preparedStatement.executeQuery();
	}

	public int executeUpdate(Statement statement, String query) throws SQLException {
		return statement.executeUpdate(query);
	}

	/**
	 * Same positional setObject binding as the query overload, but returns the update count from
	 * executeUpdate.
	 */
	public int executeUpdate(PreparedStatement preparedStatement, String query, Object[] args) throws SQLException {
		for (int i = 0; i < args.length; i++) {
			preparedStatement.setObject(i + 1, args[i]);
		}
		return preparedStatement.executeUpdate();
	}

	/**
	 * Same code table and preconditions as the typed executeQuery; both switches must be changed
	 * together to keep the codes consistent.
	 */
	public int executeUpdate(
			PreparedStatement preparedStatement, String query, Object[] args, int[] argTypes)
			throws SQLException {
		for (int i = 0; i < args.length; i++) {
			switch (argTypes[i]) {
				case 0:
					preparedStatement.setArray(i + 1, (Array) args[i]);
					break;
				case 1:
					preparedStatement.setBigDecimal(i + 1, (BigDecimal) args[i]);
					break;
				case 2:
					preparedStatement.setBlob(i + 1, (Blob) args[i]);
					break;
				case 3:
					preparedStatement.setBoolean(i + 1, (Boolean) args[i]);
					break;
				case 4:
					preparedStatement.setByte(i + 1, (Byte) args[i]);
					break;
				case 5:
					preparedStatement.setBytes(i + 1, (byte[]) args[i]);
					break;
				case 6:
					preparedStatement.setClob(i + 1, (Clob) args[i]);
					break;
				case 7:
					preparedStatement.setDate(i + 1, (Date) args[i]);
					break;
				case 8:
					preparedStatement.setDouble(i + 1, (Double) args[i]);
					break;
				case 9:
					preparedStatement.setFloat(i + 1, (Float) args[i]);
					break;
				case 10:
					preparedStatement.setInt(i + 1, (Integer) args[i]);
					break;
				case 11:
					preparedStatement.setLong(i + 1, (Long) args[i]);
					break;
				case 12:
					preparedStatement.setRef(i + 1, (Ref) args[i]);
					break;
				case 13:
					preparedStatement.setShort(i + 1, (Short) args[i]);
					break;
				case 14:
					preparedStatement.setString(i + 1, (String) args[i]);
					break;
				case 15:
					preparedStatement.setTime(i + 1, (Time) args[i]);
					break;
				case 16:
					preparedStatement.setTimestamp(i + 1, (Timestamp) args[i]);
					break;
				case 17:
					preparedStatement.setURL(i + 1, (URL) args[i]);
					break;
				default:
					preparedStatement.setObject(i + 1, args[i]);
			}
		}
		return preparedStatement.executeUpdate();
	}
}
