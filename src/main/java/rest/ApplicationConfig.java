/*
 * Hands the JAX-RS runtime a single resource class, LoginUser, mounted under the application root
 * path.
 */
package rest;

import java.util.Set;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

/**
 * Registers the REST resources with the servlet container
 *
 */
@ApplicationPath("/")
public class ApplicationConfig extends Application {

    @Override
    public Set<Class<?>> getClasses() {
        return Set.of(LoginUser.class);
    }

}
