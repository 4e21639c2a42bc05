/*
 * Exposes a POST endpoint at login/getUser that reads the form fields nom and mdp and passes them
 * to Wrk.login. It then closes Wrk's connection and returns the login result as plain text.
 */
package rest;

import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

import wrk.Wrk;

/**
 * REST Web Service
 *
 */
@Path("login")
public class LoginUser {
    
    private Wrk wrk = new Wrk();

    @Context
    private UriInfo context;

    /**
     * Creates a new instance of LoginUser
     */
    public LoginUser() {
    }

    /**
     * Checks the given user name and password against the database.
     * @param nom user name
     * @param mdp password
     * @return the result of the login attempt
     */
    
    @POST
    @Path("getUser")
    @Produces(MediaType.TEXT_PLAIN)
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String getUser(@FormParam("nom") String nom,@FormParam("mdp") String mdp) {
        String success;
        success=wrk.login(nom,mdp);
        // Closing comes after login has built its answer, so the caller still gets ok, nok or an
        // empty string.
        wrk.closeConnexion();
        return success;
    }

}
