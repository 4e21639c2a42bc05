/*
 * Checks a user name and password against the T_User table of a local MySQL database over JDBC.
 * login opens the connection through dbConnect and runs a parameterized query. It returns ok if a
 * row matches, nok on no match or a query error, and an empty string if no connection was opened.
 * closeConnexion must be called afterwards.
 */
package wrk;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Wrk {

    private Connection jdbcConnection;
    private final String userDB = "db_user";
    private final String passwordDB = "<DB_PASSWORD>";


    public Wrk() {
        this.jdbcConnection = null;
    }

    /**
     * Returns true only when it opens a new connection here. If a connection is already held, or
     * the driver load or connect fails, it returns false, and failures are logged.
     */
    private boolean dbConnect() {
        boolean ok;
        ok = false;
        try {
            if (this.jdbcConnection == null) {
                Class.forName("com.mysql.jdbc.Driver");
                String url = "jdbc:mysql://localhost:3306/login_db";

                this.jdbcConnection = DriverManager.getConnection(url, this.userDB, this.passwordDB);
                ok = true;

            }
        } catch (SQLException e) {
            Logger.getLogger(Wrk.class.getName()).log(Level.SEVERE, null, e);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Wrk.class.getName()).log(Level.SEVERE, null, ex);
        }
        return ok;

    }

    public boolean closeConnexion() {
        boolean result = false;
        try {
            // An absent or already closed connection still counts as success; false comes only
            // when isClosed or close throws.
            if (this.jdbcConnection != null && !this.jdbcConnection.isClosed()) {
                this.jdbcConnection.close();
            }
            result = true;
        } catch (SQLException e) {
        }

        return result;
    }

    public String login(String nom, String mdp) {
        // On tente la connexion à la base de donnees
        boolean result = this.dbConnect();
        String req;
        String retour;
        retour = "";
        if (result) {
            req = "SELECT * FROM `T_User` WHERE T_User.Nom= ? and T_User.Mdp=?";
            // Both values are bound as parameters rather than joined into the SQL text. The
            // statement and result set close automatically.
            try (PreparedStatement pst = this.jdbcConnection.prepareStatement(req)) {
                pst.setString(1, nom);
                pst.setString(2, mdp);
                try (ResultSet rs = pst.executeQuery()) {
                    retour = rs.next() ? "ok" : "nok";
                }
            } catch (SQLException ex) {
                retour = "nok";
            }
        }

        return retour;
    }

}
