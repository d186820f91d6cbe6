package com.ralnovel.activities.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.models.loginregister.LoginInputModel;
import com.ralnovel.activities.models.loginregister.LoginOutputModel;
import com.ralnovel.activities.models.myProfile.GetProfileResponse;

import org.junit.Test;

/** Sign-in and profile: login with the registered password, the profile behind the token, and a token the server never issued. */
public class AccountApiTest extends ApiTestBase {

    @Test
    public void loginPostsTheUserWithANewToken() throws Exception {
        // registeredUser returns e-mail, password and token in that order; index 0 and index 1
        // feed the login, and index 2 is the token.
        String[] user = registeredUser("api.login");
        client().userLoginApi(new LoginInputModel("app", user[0], user[1], null));

        LoginOutputModel.Message m = awaitEvent(LoginOutputModel.class).getResponse().getMessage();
        assertEquals(user[0], m.getEmail());
        assertFalse(m.getAccessToken().isEmpty());
        assertEquals("app", m.getIdentity()); // copied from the request by the client
    }

    @Test
    public void profilePostsTheSignedInUsersDetails() throws Exception {
        String[] user = registeredUser("api.profile");
        client().getProfileDetails(user[2]);

        GetProfileResponse.Message m = awaitEvent(GetProfileResponse.class).getResponse().getMessage();
        assertEquals(user[0], m.getEmail());
        // This is the first name that registeredUser sends at registration.
        assertEquals("Asha", m.getFirstName());
    }

    @Test
    public void unknownTokenPostsUnauthorisedAccess() {
        client().getProfileDetails("0000not-a-token-the-server-issued");

        UnauthorisedAccessErrorModel e = awaitEvent(UnauthorisedAccessErrorModel.class);
        assertTrue(e.isUnauthorisedUser());
        // A rejected token posts the unauthorised event in place of a profile response, not
        // alongside one.
        assertNull(events.first(GetProfileResponse.class));
    }
}
