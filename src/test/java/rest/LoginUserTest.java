/*
 * Boots the real application in Jersey's test container, seeds a known user row in the MySQL
 * database, then posts form logins and checks the plain-text replies. The last check counts the
 * database threads visible to the test account to show that the logins left no connection open.
 */
package rest;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.Form;

import org.glassfish.jersey.test.JerseyTest;
import org.junit.Test;

/**
 * Posts login forms to the resource as the application registers it
 *
 */
public class LoginUserTest extends JerseyTest {

    @Override
    protected Application configure() {
        return new ApplicationConfig();
    }

    /**
     * Sends nom and mdp as a URL-encoded form to login/getUser and returns the response body as a
     * string.
     */
    private String post(String nom, String mdp) {
        Form form = new Form().param("nom", nom).param("mdp", mdp);
        return target("login/getUser").request().post(Entity.form(form), String.class);
    }

    @Test
    public void login() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/login_db", "db_user", "<DB_PASSWORD>")) {
            // REPLACE lets reruns overwrite an existing matching row instead of failing on a
            // duplicate key.
            try (PreparedStatement pst = c.prepareStatement("REPLACE INTO T_User (Nom, Mdp) VALUES (?, ?)")) {
                pst.setString(1, "test_user");
                pst.setString(2, "secret");
                pst.executeUpdate();
            }
            assertEquals("ok", post("test_user", "secret"));
            assertEquals("nok", post("test_user", "wrong"));
            assertEquals("nok", post("", ""));
            // db_user sees only its own threads: this one, none left by the logins
            try (ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM information_schema.PROCESSLIST")) {
                rs.next();
                assertEquals(1, rs.getInt(1));
            }
        }
    }

}
