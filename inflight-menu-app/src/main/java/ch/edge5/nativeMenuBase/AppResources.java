package ch.edge5.nativeMenuBase;

import com.yoc.swiss.swiss.R;

// Written from its callers in the program (the class was not in the first commit).
/** The resources of the program that the menu base reads (database name, ORMLite table config). */
public final class AppResources {
    private AppResources() {
    }

    public static final class StringResources {
        public static final int database_name = R.string.database_name;
    }

    public static final class RawResources {
        public static final int ormlite_config = R.raw.ormlite_config;
    }
}
