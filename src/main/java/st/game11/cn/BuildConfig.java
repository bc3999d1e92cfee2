package st.game11.cn;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
