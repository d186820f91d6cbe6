/*
 * Hosts the sign-in and registration flow by swapping fragments in mainFrame when those fragments
 * call back, and runs Facebook and Google sign-in. On creation it picks the first screen from the
 * launch intent extras: a mobile number opens sign-in, otherwise the option chooser opens, and a
 * register flag then pushes sign-up on top. Facebook results reach the registered callback through
 * the callback manager fed from onActivityResult. Google results arrive there under RC_SIGN_IN,
 * and RetrieveTokenTask then fetches an OAuth token off the main thread and sends name, email and
 * token to the app's API client. onHomeScreenCall and onSkipClickCall open the landing screen and
 * finish this activity.
 */
package com.ralnovel.activities.activities;

import android.Manifest;
import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.adobe.mobile.Config;
import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.fragments.customeridregistration.CustomerIdSignUpFragment;
import com.ralnovel.activities.fragments.forgotPassword.ForgotPasswordFragment;
import com.ralnovel.activities.fragments.otp.OtpFormFragment;
import com.ralnovel.activities.fragments.passwordGen.PasswordGenerationFragment;
import com.ralnovel.activities.fragments.signOptionChooser.SignOptionChooserFragment;
import com.ralnovel.activities.fragments.signin.SignInFragment;
import com.ralnovel.activities.fragments.signup.SignUpFragment;
import com.ralnovel.activities.models.loginregister.LoginOutputModel;
import com.ralnovel.activities.models.loginregister.Message;
import com.ralnovel.activities.models.loginregister.modelFbGoogle.LoginInputModelForFbAndGoogle;
import com.ralnovel.activities.services.DeleteTokenService;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.io.IOException;
import java.util.Arrays;

public class LoginRegisterActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
        CustomerIdSignUpFragment.OnFragmentInteractionListener,
        ForgotPasswordFragment.OnFragmentInteractionListener,
        OtpFormFragment.OnFragmentInteractionListener,
        PasswordGenerationFragment.OnFragmentInteractionListener,
        SignOptionChooserFragment.OnFragmentInteractionListener,
        SignInFragment.OnFragmentInteractionListener,
        SignUpFragment.OnFragmentInteractionListener {

    public static final String TAG = "LoginRegisterActivity";

    /**
     * Request code for the Google sign-in intent; onActivityResult matches it to route the result
     * to handleSignInResult.
     */
    private static final int RC_SIGN_IN = 1;
    public static final int RC_PERM_READ_SMS = 100;
    /**
     * Request code sent with the GET_ACCOUNTS request in checkAccountsPermission and matched again
     * in onRequestPermissionsResult.
     */
    private static final int RC_PERM_GET_ACCOUNTS = 2;
    /**
     * Created in initFbCallbackHandle; onActivityResult hands results to it so the Facebook login
     * manager can report to the callback registered there.
     */
    private CallbackManager callbackManager;
    /**
     * A GoogleSignInClient despite the field name; built in setupGoogleApiClient, and its sign-in
     * intent is launched by onGPlusSignInClicked.
     */
    private GoogleSignInClient mGoogleApiClient;
    /**
     * Created lazily on the first showProgressDialog call and reused after that.
     */
    private ProgressDialog mProgressDialog;
    private SignInButton signInButton;

    /**
     * Tags given to fragments when they replace the content of mainFrame, so a fragment can later
     * be found by tag.
     */
    public static final String SigninTAG = "SignInFragment";

    public static final String SignupTAG = "SignUpFragment";
    public static final String SignOptionTAG = "SignOptionFragment";
    public static final String ForgotPasswordTAG = "ForgotPasswordFragment";
    public static final String OtpTAG = "OTPFragment";
    public static final String PasswordTAG = "PasswordFragment";
    // Boolean used to track whether the user is resolving an error.
    private boolean mIsResolving = false;

    // Whether Google Play Services errors should still be resolved.
    private boolean mShouldResolve = true;

    /**
     * Mobile number from the launch intent, empty unless that extra is present; handed to
     * SignInFragment.newInstance each time the sign-in form is opened.
     */
    private String deeplinkMobileNumber = "";
    /**
     * Set from the REGISTER_DEEPLINK extra; when true on a fresh start, sign-up is pushed on top
     * of the first screen.
     */
    private boolean openRegisterFrgament = false;

    // Keys for state saving.
    private static final String KEY_SHOULD_RESOLVE = "should_resolve";
    /**
     * Keys under which onSaveInstanceState stores the two resolution flags and onCreate reads them
     * back.
     */
    private static final String KEY_IS_RESOLVING = "is_resolving";


    /**
     * Returns true only if GET_ACCOUNTS is already granted; otherwise it starts the runtime
     * request and returns false at once. The caller must therefore wait for
     * onRequestPermissionsResult with RC_PERM_GET_ACCOUNTS before relying on the permission.
     */
    private boolean checkAccountsPermission() {
        // Check that we have permission to read the list of accounts on this device.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS}, RC_PERM_GET_ACCOUNTS);
            return false;
        }
    }


    /**
     * getResult throws ApiException when Google sign-in failed; that case is only logged with its
     * status code and shows no dialog. On success the email becomes an Android Account of the
     * Google type, which RetrieveTokenTask needs in order to request a token.
     */
    private void handleSignInResult(final Task<GoogleSignInAccount> result) {
        try {
            GoogleSignInAccount acct = result.getResult(ApiException.class);
            Log.d(TAG, "handleSignInResult:" + acct);
            String accountName = acct.getEmail();
            Account account = new Account(accountName, GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
            Logger.d(TAG, accountName);
            // The token request blocks, so it runs in an AsyncTask instead of on the main thread
            // here.
            new RetrieveTokenTask(acct, account, this).execute();
        } catch (com.google.android.gms.common.api.ApiException e) {
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Initialize the FB
     */
    private void initFbCallbackHandle() {
        // One callback manager per activity instance; onActivityResult forwards results to it, and
        // the login manager reports through the callback registered below.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.i("fb login", "onSuccess");
                        // A loading dialog goes up before the API client asks Facebook for the
                        // user details, using the login result.
                        DialogUtils.displayProgressDialog(LoginRegisterActivity.this, getString(R.string.loading), false);
                        HdfcApiClient.getInstance(LoginRegisterActivity.this).getUserDetailsFromFacebook(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        Log.i("fb login", "onCancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.i("fb login", "onError");
                        // If authorization fails while a current access token is still held, the
                        // code logs out to clear that token and starts a new read-permission login
                        // right away. All other errors show the generic message.
                        if (exception instanceof FacebookAuthorizationException
                                && AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                            onFbLoginFragmnetCall();
                            return;
                        }
                        DialogUtils.confirmationDialog(LoginRegisterActivity.this, getResources().getString(R.string.something_went_wrong));
                    }
                });
    }

    /**
     * Configures Google sign-in and the sign-in button
     */
    private void setupGoogleApiClient() {
        // Request the user's email address and basic profile.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();
        mGoogleApiClient = GoogleSignIn.getClient(this, gso);
        // Setup SignInButton
        signInButton = new SignInButton(this);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        // The button carries the same scopes as the options built above, email and profile.
        signInButton.setScopes(gso.getScopeArray());
    }

    /**
     * Checks Play Services availability itself; the connectionResult passed in is only logged. A
     * user-resolvable problem shows Google's error dialog, and cancelling that dialog clears
     * mShouldResolve. Any other failure shows the error text as a toast and also clears the flag.
     * When Play Services is available, nothing happens.
     */
    private void showErrorDialog(ConnectionResult connectionResult) {
        int PLAY_SERVICES_RESOLUTION_REQUEST = 1;
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                mShouldResolve = false;
                            }

                        }).show();
                return;
            }

            // No user-resolvable Google Play Services error, display a message to the user.
            String errorString = apiAvailability.getErrorString(resultCode);
            Logger.w(TAG, "Google Play Services Error:" + connectionResult);
            Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show();

            mShouldResolve = false;
        }
    }

    /**
     * shows the progress bar
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            mProgressDialog.setIndeterminate(true);
        }

        mProgressDialog.show();
    }

    /**
     * Hides the progress bar
     */
    private void hideProgressDialog() {
        // hide() keeps the dialog object, so showProgressDialog can show the same instance again.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.hide();
        }
    }

    @Override
    public void generateNewFirebaseInstanceId() {
        Intent deletetokenintent = new Intent(LoginRegisterActivity.this, DeleteTokenService.class);
        startService(deletetokenintent);
    }

    /**
     * Replaces mainFrame with the sign-in form and passes the deep-link number, which is empty if
     * none arrived. The step is recorded on the back stack so Back can return to the previous
     * screen.
     */
    public void initializeSignInFrag() {
        SignInFragment fragment = SignInFragment.newInstance(deeplinkMobileNumber);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transection = manager.beginTransaction();
        transection.addToBackStack("SignIn Frag");
        transection.replace(R.id.mainFrame, fragment, SigninTAG).commit();
    }

    @Override
    public void initializeSignOptionChooserFrag() {
        SignOptionChooserFragment fragment = new SignOptionChooserFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transection = manager.beginTransaction();
        transection.addToBackStack(SignOptionChooserFragment.TAG);
        transection.replace(R.id.mainFrame, fragment, SignOptionChooserFragment.TAG).commit();
    }

    @Override
    public void navigateToCustomeIdRegistration(LoginOutputModel userLoginResponse) {
        CustomerIdSignUpFragment fragment = CustomerIdSignUpFragment.newInstance(userLoginResponse);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transection = manager.beginTransaction();
        transection.addToBackStack(CustomerIdSignUpFragment.TAG);
        transection.replace(R.id.mainFrame, fragment, CustomerIdSignUpFragment.TAG);
        transection.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != RESULT_CANCELED && data != null) {
            try {
                if (callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                }
                Logger.d(TAG, "onActivityResult:" + requestCode + ":" + resultCode + ":" + data);

                // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
                if (requestCode == RC_SIGN_IN) {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    if (task != null)
                        handleSignInResult(task);
                    else
                        DialogUtils.displayMessage(this, getString(R.string.something_went_wrong));
                }
            } catch (Exception e) {
                DialogUtils.displayMessage(this, getString(R.string.something_went_wrong));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first screen also sits on the back stack, so popping the last entry would leave
        // mainFrame empty. For example, chooser then sign-in gives a count of 2: Back pops to the
        // chooser, and Back again finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs; Google sign-in failures are handled through the task in handleSignInResult.
        Logger.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        setContentView(R.layout.activity_login_register);
        ButterKnife.bind(this);
        // The Facebook SDK, the Google client and the Facebook callback are set up before any
        // fragment is committed, so a login can be started from the first screen.
        FacebookSdk.sdkInitialize(LoginRegisterActivity.this);
        setupGoogleApiClient();
        initFbCallbackHandle();
        // Restore from saved instance state
        if (savedInstanceState != null) {
            mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING);
            mShouldResolve = savedInstanceState.getBoolean(KEY_SHOULD_RESOLVE);
        }
        // Fragments are added only when savedInstanceState is null, because on recreation the
        // fragment manager restores the existing ones, and adding them again would stack
        // duplicates.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("message.mobileNumber")) {
            deeplinkMobileNumber = getIntent().getStringExtra("message.mobileNumber");
            if (savedInstanceState == null)
                initializeSignInFrag();
        } else if (savedInstanceState == null) {
            initializeSignOptionChooserFrag();
        }
        // Checked separately from the mobile number, so sign-up goes on top of whichever first
        // screen was added. With both extras, the stack is sign-in and then sign-up.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("REGISTER_DEEPLINK")) {
            openRegisterFrgament = getIntent().getBooleanExtra("REGISTER_DEEPLINK", false);
            if (openRegisterFrgament && savedInstanceState == null) {
                onSignUpFragmentCall();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFbLoginFragmnetCall() {
        // Asks Facebook for public profile and email; the outcome arrives through onActivityResult
        // and the callback registered in initFbCallbackHandle.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onForgotPasswordCall() {
        onForgotPasswordFragmentCall();
    }

    @Override
    public void onForgotPasswordFragmentCall() {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transection = manager.beginTransaction();
        // A null back stack name means this entry can only be popped in order, not by name.
        transection.addToBackStack(null);
        transection.replace(R.id.mainFrame, fragment, ForgotPasswordTAG);
        transection.commit();
    }

    @Override
    public void onGPlusSignInClicked() {
        Logger.i(TAG, "onGPlusSignInClicked()");
        mShouldResolve = true;
        Intent signInIntent = mGoogleApiClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onHomeScreenCall() {
        Intent intent = new Intent(LoginRegisterActivity.this, LandingScreenActivity.class);
        if (getIntent() != null && getIntent().hasExtra("ZineOne Uri"))
            intent.putExtra("ZineOne Uri", getIntent().getStringExtra("ZineOne Uri"));
        intent.putExtra("shouldCallHomeApi",true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginCall() {
        initializeSignInFrag();
    }

    @Override
    public void onMoveToProductActivity() {
        onHomeScreenCall();
    }

    @Override
    public void onOtpFragmentCall(String userName, String otpType) {
        Fragment fragmentOfChoosenOption = new OtpFormFragment();
        Bundle agrs = new Bundle();
        agrs.putString("email", userName);
        agrs.putString("otpType", otpType);
        fragmentOfChoosenOption.setArguments(agrs);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.mainFrame, fragmentOfChoosenOption, OtpTAG).commit();
    }

    @Override
    public void onOtpFragmentCall(String userName, String otpType, Message message) {
        Fragment fragmentOfChoosenOption = new OtpFormFragment();
        Bundle agrs = new Bundle();
        agrs.putString("email", userName);
        agrs.putString("otpType", otpType);
        agrs.putParcelable("REGISTER_MESSAGE", message);
        fragmentOfChoosenOption.setArguments(agrs);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transection = manager.beginTransaction();
        transection.addToBackStack(null);
        transection.replace(R.id.mainFrame, fragmentOfChoosenOption, OtpTAG).commit();
    }

    @Override
    public void onOtpFragmentCall(String userName, String otpType, Message message, String clientId) {
        Fragment fragmentOfChoosenOption = new OtpFormFragment();
        Bundle agrs = new Bundle();
        agrs.putString("email", userName);
        agrs.putString("otpType", otpType);
        agrs.putParcelable("REGISTER_MESSAGE", message);
        agrs.putString("MY_ACCOUNT_CLIENT_ID", clientId);
        fragmentOfChoosenOption.setArguments(agrs);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transection = manager.beginTransaction();
        transection.addToBackStack(null);
        transection.replace(R.id.mainFrame, fragmentOfChoosenOption, OtpTAG).commit();
    }

    @Override
    public void onPasswordGenerationFragmentCall(String userName, String otp) {
        Fragment fragmentOfChoosenOption = new PasswordGenerationFragment();
        Bundle agrs = new Bundle();
        agrs.putString("userName", userName);
        agrs.putString("otp", otp);
        fragmentOfChoosenOption.setArguments(agrs);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transection = manager.beginTransaction();
        transection.addToBackStack(null);
        transection.replace(R.id.mainFrame, fragmentOfChoosenOption, PasswordTAG).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with collectLifecycleData in onResume, so Adobe lifecycle tracking covers only the
        // time this screen is in the foreground.
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger.d(TAG, "onRequestPermissionsResult:" + requestCode);

        if (requestCode == RC_PERM_GET_ACCOUNTS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d(TAG, "GET_ACCOUNTS Permission Granted.");
            } else {
                Logger.d(TAG, "GET_ACCOUNTS Permission Denied.");
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.collectLifecycleData(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);

        out.putBoolean(KEY_IS_RESOLVING, mIsResolving);
        out.putBoolean(KEY_SHOULD_RESOLVE, mShouldResolve);
    }

    @Override
    public void onSignInClickCall() {
        initializeSignInFrag();
    }

    @Override
    public void onSignUpClickCall() {
        onSignUpFragmentCall();
    }

    @Override
    public void onSignUpFragmentCall() {
        SignUpFragment fragment = new SignUpFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transection = manager.beginTransaction();
        transection.addToBackStack("SignUp Frag");
        transection.replace(R.id.mainFrame, fragment, SignupTAG).commit();
    }

    @Override
    public void onSignUpFromFBError(LoginInputModelForFbAndGoogle fbModel) {
        Fragment fragment = SignUpFragment.newInstance(fbModel);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transection = manager.beginTransaction();
        transection.addToBackStack("SignUp Frag");
        transection.replace(R.id.mainFrame, fragment, SignupTAG).commit();
    }

    @Override
    public void onSkipClickCall() {
        Intent intent = new Intent(LoginRegisterActivity.this, LandingScreenActivity.class);
        intent.putExtra("shouldCallHomeApi",true);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches an OAuth token for the signed-in Google account on a worker thread. Back on the main
     * thread, it splits the display name and sends provider, email, names and token to the social
     * login API, or shows an error dialog if no token came back. As an inner class it reaches the
     * activity directly, which is why onPostExecute checks isFinishing before showing dialogs.
     */
    class RetrieveTokenTask extends AsyncTask<String, Void, String> {

        private GoogleSignInAccount acct;
        private Context ctx;
        // variables to get the user details from google
        private Account act;
        /**
         * Null until doInBackground succeeds; onPostExecute tests this field instead of its
         * argument, which carries the same value.
         */
        private String token = null;

        public RetrieveTokenTask(GoogleSignInAccount acct, Account act, Context ctx) {
            this.acct = acct;
            this.ctx = ctx;
            this.act = act;
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // The scope string asks for profile and email; any failure leaves token null,
                // which onPostExecute treats as the error case.
                token = GoogleAuthUtil.getToken(ctx, act, "oauth2:profile email");
                Logger.d(TAG + " RetrieveTokenTask", "token retrieved");
            } catch (IOException | GoogleAuthException e) {
                Logger.d(TAG + " RetrieveTokenTask", e.getMessage());
            }
            return token;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Logger.d(TAG + " RetrieveTokenTask", acct.getDisplayName() + " " + acct.getEmail() + " " + (token != null));
            if (token != null) {
                String firstName = "";
                String lastName = "";
                if (acct.getDisplayName() != null) {
                    // Only the first two space-separated words are used. For example, "First
                    // Middle Last" gives "First" and "Middle", and a single word leaves the last
                    // name empty.
                    firstName = acct.getDisplayName().split(" ")[0];
                    if (acct.getDisplayName().split(" ").length > 1 && acct.getDisplayName().split(" ")[1] != null) {
                        lastName = acct.getDisplayName().split(" ")[1];
                    }
                }
                // The task can finish after the user has left, so the dialog is skipped on a
                // closing activity; the API call below still goes out.
                if (!isFinishing())
                    DialogUtils.displayProgressDialog(LoginRegisterActivity.this, getString(R.string.loading), false);
                // Falls back to an empty email when the account has none.
                HdfcApiClient.getInstance(LoginRegisterActivity.this).userLoginApiFromSocial(new LoginInputModelForFbAndGoogle("google", (acct.getEmail() != null) ? acct.getEmail() : "", firstName, lastName, token));
            } else {
                // Both retry callbacks are empty, so the user has to start Google sign-in again.
                if (!isFinishing())
                    DialogUtils.dialogBoxWithButtonTitle(LoginRegisterActivity.this, getResources().getString(R.string.something_went_wrong), false, null, getString(R.string.ok_text), true, getString(R.string.error), new ProceedToRetry() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onRetry() {
                        }
                    });
            }
        }

    }

}
