/*
 * Looks up an installed package's version code. For the store package it also hashes each signing
 * certificate and negates the code when none matches the expected digest, so a positive result
 * marks a match. It also holds the package prefixes that AppProperties compares against.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import crypto.Digest;

public abstract class PackageVersion {
    public static final List reservedPrefixes;

    public static int getVersionCode(String packageName) {
        PackageInfo info = null;

        try {
            boolean isMarket = packageName.equals("com.android.vending");
            int flags = 0;
            if (isMarket) {
                // API 28 and later need GET_SIGNING_CERTIFICATES (0x08000000), while older
                // versions use GET_SIGNATURES (64); other packages ask for no extra data.
                flags |= Build.VERSION.SDK_INT >= 28 ? 0x08000000 : 64;
            }

            info = MarketUtils.getPackageManager().getPackageInfo(packageName, flags);
            if (isMarket) {
                Signature[] signatures;
                boolean expected = false;

                if(Build.VERSION.SDK_INT >= 28) {
                    // With several signers the current APK signers are checked; with one signer
                    // its certificate history, which includes rotated keys, is checked.
                    if(info.signingInfo.hasMultipleSigners()) {
                        // получаем подписантов APK
                        signatures = info.signingInfo.getApkContentsSigners();
                    } else {
                        // получаем историю сертификатов подписи
                        signatures = info.signingInfo.getSigningCertificateHistory();
                    }
                } else {
                    // получаем массив подписи
                    signatures = info.signatures;
                }
                // проходим по массиву сигнатур
                for(Signature signature : signatures) {
                    byte[] digest = Digest.hash(signature.toByteArray());
                    // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING, giving a single line with no
                    // trailing '='.
                    String sigb64 = Base64.encodeToString(digest, 11);
                    if ("zen2II1nK1Sx2swLcCn16w".equals(sigb64)) {
                        expected = true;
                        break;
                    }
                }
                // For example, version code 8 yields 8 with a matching signature and -8 without
                // one.
                return expected ? info.versionCode : -info.versionCode;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            info = null;
        }

        // -1 when the package is missing or any lookup step throws.
        return info == null ? -1 : info.versionCode;
    }

    static {
        reservedPrefixes = Collections.unmodifiableList(Arrays.asList("com.appspot.swisscodemonkeys.", "com.apptornado.", "com.appbrain.", "com.swiss_codemonkeys."));
    }
}
