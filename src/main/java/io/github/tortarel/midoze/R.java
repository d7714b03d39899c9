package io.github.tortarel.midoze;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int amazfit_ares = 2130968577;

    public static final int amazfit_band_5 = 2130968578;

    public static final int amazfit_band_7 = 2130968579;

    public static final int amazfit_bip = 2130968580;

    public static final int amazfit_bip_3 = 2130968581;

    public static final int amazfit_bip_s = 2130968582;

    public static final int amazfit_bip_u = 2130968583;

    public static final int amazfit_gtr = 2130968584;

    public static final int amazfit_gtr_2 = 2130968585;

    public static final int amazfit_gtr_2e = 2130968586;

    public static final int amazfit_gtr_3 = 2130968587;

    public static final int amazfit_gtr_42 = 2130968588;

    public static final int amazfit_gts = 2130968589;

    public static final int amazfit_gts_2 = 2130968590;

    public static final int amazfit_gts_2_mini = 2130968591;

    public static final int amazfit_gts_3 = 2130968592;

    public static final int amazfit_gts_4_mini = 2130968593;

    public static final int amazfit_neo = 2130968594;

    public static final int amazfit_smart_scale = 2130968595;

    public static final int amazfit_t_rex = 2130968596;

    public static final int amazfit_t_rex_2 = 2130968597;

    public static final int amazfit_t_rex_pro = 2130968598;

    public static final int amazfit_verge_lite = 2130968599;

    public static final int amazfit_x = 2130968600;

    public static final int ic_launcher_background = 2130968601;

    public static final int ic_launcher_foreground = 2130968602;

    public static final int mi_band_3i = 2130968603;

    public static final int mi_band_4 = 2130968604;

    public static final int mi_band_5_nfc = 2130968605;

    public static final int mi_band_6 = 2130968606;

    public static final int mi_band_7 = 2130968607;

    public static final int unknown = 2130968620;

    public static final int zepp_e_circle = 2130968621;

    public static final int zepp_e_square = 2130968622;

    public static final int zepp_z = 2130968623;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131230720;

    public static final int ic_launcher_background = 2131230721;

    public static final int ic_launcher_foreground = 2131230722;

    public static final int ic_launcher_monochrome = 2131230723;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int app_name = 2131296257;

    public static final int download = 2131296264;

    public static final int error = 2131296266;

    public static final int retry = 2131296276;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_MiDoze = 2131361800;

    private style() {
    }
  }
}
