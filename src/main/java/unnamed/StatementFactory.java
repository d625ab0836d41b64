/*
 * Wraps a native connection and turns SQL text into statements: a recognized three-letter prefix
 * yields a QueryStatement with empty binding arrays, and any other text yields an ExecStatement.
 * Closing closes the wrapped connection.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class StatementFactory implements DatabaseConnection {
    public final NativeConnection connection;

    public StatementFactory(NativeConnection connection) {
        connection.getClass();
        this.connection = connection;
    }

    @Override
    public final void close() throws IOException {
        this.connection.close();
    }

    @Override
    public final SqlStatement prepare(String str) {
        str.getClass();
        String trimmed = StringSupport.trim(str).toString();
        // Chooses the statement type from the first three characters of the SQL.
        if (trimmed.length() >= 3) {
            // Uppercasing with Locale.ROOT keeps the prefix check independent of the device
            // locale; the hash is matched against three constants before equals confirms the
            // prefix.
            String upperCase = trimmed.substring(0, 3).toUpperCase(Locale.ROOT);
            upperCase.getClass();
            int hashCode = upperCase.hashCode();
            if (hashCode != 79487 ? hashCode != 81978 ? hashCode == 85954 && upperCase.equals("") : upperCase.equals("")
                    : upperCase.equals("")) {
                QueryStatement statement = new QueryStatement(connection, str);
                statement.bindingTypes = new int[0];
                statement.longBindings = new long[0];
                statement.doubleBindings = new double[0];
                statement.stringBindings = new String[0];
                statement.blobBindings = new byte[0][];
                return statement;
            }
        }
        // Text shorter than three characters after trimming also ends here; either statement
        // receives the untrimmed string.
        return new ExecStatement(connection, str);
    }
}
