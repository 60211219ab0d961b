package com.jalmevel.android.utils;

public class AppVersionHelper {

    /**
     * Returns false if versionToCompare appears to be the same or older than currentVersion, true otherwise
     *
     * @param currentVersion current app version
     * @param versionToCompare app version we're comparing to current
     * @return True if the version which is being compared is newer.
     */
    public static boolean isNewerVersion(String currentVersion, String versionToCompare) {
        //Strip version's metadata (eg 2.1.0 +(#123456)
        currentVersion = stripMetaData(currentVersion);
        // Both versions lose build metadata first, so "2.1.0+123" and "2.1.0(#123)" both become
        // "2.1.0".
        versionToCompare = stripMetaData(versionToCompare);

        String[] currentVersionParts = splitVersionIntoParts(currentVersion);
        String[] compareVersionParts = splitVersionIntoParts(versionToCompare);

        return compareParts(currentVersionParts, compareVersionParts);
    }

    private static String stripMetaData(String version) {
        if(version.contains("+")) {
            version = version.substring(0, version.indexOf("+"));
        }
        if(version.contains("(#")) {
            version = version.substring(0, version.indexOf("("));
        }
        return version;
    }

    /**
     * Missing parts of the shorter version count as zero, so "2.1" against "2.1.5" returns
     * true. Every compared part must parse as an integer, or Integer.valueOf throws.
     */
    private static boolean compareParts(String[] currentVersionParts, String[] compareVersionParts) {
        for (int i = 0; i < Math.max(currentVersionParts.length, compareVersionParts.length) ; i++) {
            int currentVersionPart = i < currentVersionParts.length ? Integer.valueOf(currentVersionParts[i]) : 0;
            int compareVersionPart = i < compareVersionParts.length ? Integer.valueOf(compareVersionParts[i]) : 0;
            if(currentVersionPart > compareVersionPart) return false;

            if(currentVersionPart < compareVersionPart) return true;
        }
        return false;
    }

    private static String[] splitVersionIntoParts(String currentVersion) {
        // The dot is escaped because split takes a regular expression.
        return currentVersion.split("\\.");
    }
}
