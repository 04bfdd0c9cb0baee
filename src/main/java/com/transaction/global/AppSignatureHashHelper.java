package com.transaction.global;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The 11-character hash that the SMS Retriever API matches against an incoming OTP message:
 * the package name and each signing certificate, hashed with SHA-256 and cut to 11 base64 characters.
 */
public class AppSignatureHashHelper extends ContextWrapper {

    private static final int HASH_LENGTH = 11;

    public AppSignatureHashHelper(Context context) {
        super(context);
    }

    /** One hash per signing certificate; one hash of the package alone when none can be read. */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> hashes = new ArrayList<>();
        String packageName = getPackageName();
        try {
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    hashes.add(hash(packageName, signature.toCharsString()));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            GlobalLog.e("AppSignatureHashHelper", "package not found: " + e);
        }
        if (hashes.isEmpty()) hashes.add(hash(packageName, ""));
        return hashes;
    }

    private static String hash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            byte[] bytes = Arrays.copyOfRange(digest.digest(), 0, 9);
            return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, HASH_LENGTH);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
