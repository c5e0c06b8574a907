package com.miteza.agent;

public final class R {
  private R() {}

  public static final class color {
    public static int onPrimary = 2131100256;

    public static int onSecondary = 2131100257;

    public static int primaryColor = 2131100261;

    public static int primaryVariant = 2131100262;

    public static int secondaryColor = 2131100279;

    public static int secondaryVariant = 2131100280;

    private color() {}
  }

  public static final class drawable {
    public static int launch_background = 2131230890;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_adaptive_back = 2131689473;

    public static int ic_launcher_adaptive_fore = 2131689474;

    public static int ic_launcher_background = 2131689475;

    public static int ic_launcher_foreground = 2131689476;

    public static int ic_launcher_monochrome = 2131689477;

    public static int ic_launcher_round = 2131689478;

    public static int ic_launcher_round_background = 2131689479;

    public static int ic_launcher_round_foreground = 2131689480;

    public static int ic_launcher_round_monochrome = 2131689481;

    private mipmap() {}
  }

  public static final class style {
    public static int LaunchTheme = 2131886366;

    public static int NormalTheme = 2131886388;

    private style() {}
  }
}
