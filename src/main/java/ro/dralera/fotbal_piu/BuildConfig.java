package ro.dralera.fotbal_piu;

public final class BuildConfig {

    public static final boolean DEBUG = false;

}
