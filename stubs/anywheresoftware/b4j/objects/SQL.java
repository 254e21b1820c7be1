// Stand-in for B4J's SQL library over sqlite-jdbc. Queries are read into a CachedRowSet at once, so a
// cursor left open never holds a lock on the database.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * ExecQuery2 and ExecNonQuery2 bind the List items in order to the ? placeholders, starting at
 * index 1; a null List binds none. The connection must be opened by InitializeSQLite first, which
 * with createIfNecessary false throws FileNotFoundException for a missing file.
 */
public class SQL {
	private Connection connection;

	public void InitializeSQLite(String dir, String file, boolean createIfNecessary) throws Exception {
		java.io.File f = new java.io.File(dir, file);
		if (!createIfNecessary && !f.exists())
			throw new java.io.FileNotFoundException(f.toString());
		connection = DriverManager.getConnection("jdbc:sqlite:" + f.getPath());
	}

	public ResultSetWrapper ExecQuery(String query) throws Exception {
		return ExecQuery2(query, null);
	}

	public ResultSetWrapper ExecQuery2(String query, List args) throws Exception {
		try (PreparedStatement s = prepare(query, args); ResultSet rs = s.executeQuery()) {
			CachedRowSet c = RowSetProvider.newFactory().createCachedRowSet();
			c.populate(rs);
			ResultSetWrapper w = new ResultSetWrapper();
			w.setObject(c);
			return w;
		}
	}

	public void ExecNonQuery(String statement) throws Exception {
		try (Statement s = connection.createStatement()) {
			s.executeUpdate(statement);
		}
	}

	public void ExecNonQuery2(String statement, List args) throws Exception {
		try (PreparedStatement s = prepare(statement, args)) {
			s.executeUpdate();
		}
	}

	public void Close() throws Exception {
		connection.close();
	}

	private PreparedStatement prepare(String query, List args) throws Exception {
		PreparedStatement s = connection.prepareStatement(query);
		for (int i = 0; args != null && i < args.getSize(); i++)
			s.setObject(i + 1, args.Get(i));
		return s;
	}

	public static class ResultSetWrapper extends AbsObjectWrapper<ResultSet> {
		public boolean NextRow() throws Exception {
			return getObject().next();
		}

		public int GetInt(String column) throws Exception {
			return read(() -> getObject().getInt(column));
		}

		public String GetString(String column) throws Exception {
			return read(() -> getObject().getString(column));
		}

		/** Before NextRow, sqlite's cursor already stands on the first row, so columns are read from there. */
		private <T> T read(java.util.concurrent.Callable<T> column) throws Exception {
			boolean first = getObject().isBeforeFirst() && getObject().next();
			T v = column.call();
			if (first)
				getObject().beforeFirst();
			return v;
		}

		public void Close() throws Exception {
			getObject().close();
		}
	}
}
