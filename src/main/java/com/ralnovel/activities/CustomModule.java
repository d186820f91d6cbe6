/*
 * Exposes device and runtime checks, plus an RSA signature check, to React Native JavaScript under
 * the name CustomModule. The two settings checks answer through a one-shot Callback with a
 * boolean. The other methods answer through a Promise, either resolving a boolean or rejecting
 * with an error code and message. The methods do not depend on each other and share only the
 * stored application context, which supplies the content resolver for the settings reads.
 */
package com.ralnovel.activities;

import android.provider.Settings;
import android.util.Base64;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.ProxySelector;
import java.net.URI;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

public class CustomModule extends ReactContextBaseJavaModule{

/**
 * Set once in the constructor so the settings checks can reach the content resolver.
 */
private final ReactApplicationContext reactContext;


    public CustomModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName()
    {
        // JavaScript finds this module by this exact string, so renaming it breaks every caller.
        return "CustomModule";
       
    }

    // Environment checks 
    @ReactMethod
    public void isDeveloperOptionsEnabled(Callback callback) {
        // A missing setting falls back to 0, so the callback gets false unless the stored value is
        // exactly 1.
        boolean isEnabled = Settings.Secure.getInt(
            reactContext.getContentResolver(),
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED , 0) == 1;

        callback.invoke(isEnabled);
    }

    @ReactMethod
    public void isADBDebuggingEnabled(Callback callback) {
        // Same rule as above: only a stored value of 1 counts as enabled, and an absent setting
        // gives false.
        boolean isEnabled = Settings.Secure.getInt(
            reactContext.getContentResolver(),
            Settings.Global.ADB_ENABLED, 0) == 1;

        callback.invoke(isEnabled);
    }

    @ReactMethod
    public void detectProxySettings(Promise promise) {
        try {
            String proxy_address = android.net.Proxy.getDefaultHost();
            int port = android.net.Proxy.getDefaultPort();

            // A null value for the proxy could signify that a proxy is not in use 
            // or undetermined. 
            boolean isProxyUsed = (proxy_address != null) && !proxy_address.isEmpty();
            // An empty host string counts as no proxy, the same as null; any exception thrown
            // above rejects with code ERROR.
            promise.resolve(isProxyUsed);
        } catch (Exception e) {
            promise.reject("ERROR", "Failed to detect proxy settings", e);
        }
    }

    /**
     * Resolves true if either source finds a proxy: first the http.proxyHost system property, then
     * whatever the default ProxySelector returns for a fixed http URL.
     */
    @ReactMethod 
    public void isProxyDetected(Promise promise)
    {
        try{
            boolean isProxyUsed = false;

            // 1. Detect sytem level proxies
            String proxyhost = System.getProperty("http.proxyHost");
            String proxyPort = System.getProperty("http.proxyPort");

            if(proxyhost != null && !proxyhost.isEmpty()) 
                isProxyUsed = true;

            // 2. Detect Global proxy
            ProxySelector proxySelector = ProxySelector.getDefault();
            // The URI only serves as a probe for the selector; a failure here falls to the catch
            // and rejects with the exception message.
            List<java.net.Proxy> proxies = proxySelector.select(new URI("http://www.google.com"));
            for(java.net.Proxy proxy : proxies) {
                // A direct connection is reported as Proxy.NO_PROXY, whose address() is null, so
                // instanceof fails and it is ignored; only entries with a socket address count.
                if(proxy.address() instanceof java.net.InetSocketAddress) {
                    isProxyUsed = true;
                    break;
                }
            }
            promise.resolve(isProxyUsed);
        } catch(Exception e) {
            // Unlike detectProxySettings, only the exception message is passed, and it may be
            // null.
            promise.reject("ERROR", e.getMessage());
        }
    }

    /**
     * Runs three checks in order and resolves true at the first hit, so later checks never run
     * after a match; it resolves false only when all three miss.
     */
    @ReactMethod
   public void isDynamicInstrumentationDetected(Promise promise) {
    try {
        // 1. Check for Frida server files
        boolean fridaFileDetected = new File("/data/local/tmp/frida-server").exists() ||
                                    new File("/data/local/tmp/frida").exists();

        if (fridaFileDetected) {
            promise.resolve(true);
            return;
        }

        // 2. Check this process's maps for Frida, Xposed, Substrate traces
        String[] fridaSignatures = {"frida", "substrate", "xposed"};
        boolean mapsDetected = false;

        // The maps file is opened afresh for each signature and scanned line by line, and the
        // first matching line ends both loops.
        for (String sig : fridaSignatures) {
            // myPid() makes this the calling process's own memory map, with one line per mapped
            // region.
            String filename = "/proc/" + android.os.Process.myPid() + "/maps";
            try {
                File mapFile = new File(filename);
                if (mapFile.exists()) {
                    BufferedReader reader = new BufferedReader(new FileReader(mapFile));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // This is a plain, case-sensitive substring match, so any line that
                        // contains the signature anywhere counts.
                        if (line.contains(sig)) {
                            mapsDetected = true;
                            break;
                        }
                    }
                    reader.close();
                    if (mapsDetected) break;
                }
            } catch (Exception e) {
                // A read error for one signature is printed and the loop moves to the next
                // signature, so this step never rejects the promise.
                e.printStackTrace();
            }
        }

        if (mapsDetected) {
            promise.resolve(true);
            return;
        }

        // 3. Check for presence of known instrumentation-related entries in /proc
        for (String proc : new String[]{"frida", "gadget", "substrate", "xposed"}) {
            // Only existence is tested; nothing under these paths is read.
            File procStatus = new File("/proc/" + proc);
            if (procStatus.exists()) {
                promise.resolve(true);
                return;
            }
        }

        // 4. If none detected
        promise.resolve(false);

    } catch (Exception e) {
        promise.reject("ERROR", e.getMessage());
    }
}

    
    //Signature based public key verifcation
    @ReactMethod 
    public void verifySignature(String publicKeyBase64, String data, String signatureBase64, Promise promise) {
        // Expects a Base64 X.509-encoded RSA public key and a Base64 SHA256withRSA signature. A
        // bad key, bad Base64 or null input throws and rejects with VERIFY_FAILED, while a
        // well-formed but non-matching signature resolves false.
        try {
            byte[] publicBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            java.security.PublicKey pubKey = keyFactory.generatePublic(keySpec);

            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(pubKey);
            // getBytes() uses the platform default charset, so the signer must have signed the
            // same byte encoding of data.
            signature.update(data.getBytes());

            byte[] sigBytes = Base64.decode(signatureBase64, Base64.DEFAULT);
            boolean result = signature.verify(sigBytes);

            promise.resolve(result);
        } catch (Exception e) {
            promise.reject("VERIFY_FAILED", e.getMessage());
        }
    }

    
}
