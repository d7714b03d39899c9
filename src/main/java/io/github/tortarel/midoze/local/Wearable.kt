/*
 * Defines the fixed catalog that paging walks: each entry's name is what requestFirmware sends to
 * the server, URL-encoded, and devicePreview holds a drawable resource id.
 */
package io.github.tortarel.midoze.local

import io.github.tortarel.midoze.R

data class Wearable(val deviceName: String, val devicePreview: Int)

/** Every wearable the app knows, in the order the list shows them. */
val wearables = listOf(
    Wearable("Amazfit Ares", R.drawable.amazfit_ares),
    Wearable("Amazfit Band 5", R.drawable.amazfit_band_5),
    Wearable("Amazfit Band 7", R.drawable.amazfit_band_7),
    Wearable("Amazfit Bip", R.drawable.amazfit_bip),
    Wearable("Amazfit Bip 3", R.drawable.amazfit_bip_3),
    Wearable("Amazfit Bip S", R.drawable.amazfit_bip_s),
    Wearable("Amazfit Bip U", R.drawable.amazfit_bip_u),
    Wearable("Amazfit GTR", R.drawable.amazfit_gtr),
    Wearable("Amazfit GTR 2", R.drawable.amazfit_gtr_2),
    Wearable("Amazfit GTR 2e", R.drawable.amazfit_gtr_2e),
    Wearable("Amazfit GTR 3", R.drawable.amazfit_gtr_3),
    Wearable("Amazfit GTR 42", R.drawable.amazfit_gtr_42),
    Wearable("Amazfit GTS", R.drawable.amazfit_gts),
    Wearable("Amazfit GTS 2", R.drawable.amazfit_gts_2),
    Wearable("Amazfit GTS 2 Mini", R.drawable.amazfit_gts_2_mini),
    Wearable("Amazfit GTS 3", R.drawable.amazfit_gts_3),
    Wearable("Amazfit GTS 4 Mini", R.drawable.amazfit_gts_4_mini),
    Wearable("Amazfit Neo", R.drawable.amazfit_neo),
    Wearable("Amazfit Smart Scale", R.drawable.amazfit_smart_scale),
    Wearable("Amazfit T-Rex", R.drawable.amazfit_t_rex),
    Wearable("Amazfit T-Rex 2", R.drawable.amazfit_t_rex_2),
    Wearable("Amazfit T-Rex Pro", R.drawable.amazfit_t_rex_pro),
    Wearable("Amazfit Verge Lite", R.drawable.amazfit_verge_lite),
    Wearable("Amazfit X", R.drawable.amazfit_x),
    Wearable("Mi Band 3i", R.drawable.mi_band_3i),
    Wearable("Mi Band 4", R.drawable.mi_band_4),
    Wearable("Mi Band 5 NFC", R.drawable.mi_band_5_nfc),
    Wearable("Mi Band 6", R.drawable.mi_band_6),
    Wearable("Mi Band 7", R.drawable.mi_band_7),
    Wearable("Zepp E Circle", R.drawable.zepp_e_circle),
    Wearable("Zepp E Square", R.drawable.zepp_e_square),
    Wearable("Zepp Z", R.drawable.zepp_z),
)
