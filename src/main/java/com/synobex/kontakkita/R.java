package com.synobex.kontakkita;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int background_bar=0x7f040004;
        public static final int background_content=0x7f040001;
        public static final int background_content_transparent=0x7f040002;
        public static final int background_header=0x7f040003;
        public static final int separator=0x7f040005;
        public static final int separator_dark=0x7f040006;
        public static final int transparent=0x7f040007;
        public static final int white=0x7f040000;
    }
    public static final class dimen {
        public static final int bar_medium=0x7f050001;
        public static final int bar_small=0x7f050000;
        public static final int padding_large=0x7f050004;
        public static final int padding_medium=0x7f050003;
        public static final int padding_small=0x7f050002;
        public static final int text_size_extra_large=0x7f050009;
        public static final int text_size_large=0x7f050008;
        public static final int text_size_medium=0x7f050007;
        public static final int text_size_micro=0x7f050005;
        public static final int text_size_small=0x7f050006;
    }
    public static final class drawable {
        public static final int address=0x7f020000;
        public static final int arrow=0x7f020001;
        public static final int back=0x7f020002;
        public static final int background=0x7f020003;
        public static final int button=0x7f020004;
        public static final int button_header_favorit=0x7f020005;
        public static final int button_header_logo=0x7f020006;
        public static final int button_header_search=0x7f020007;
        public static final int button_header_setting=0x7f020008;
        public static final int call=0x7f020009;
        public static final int call_button=0x7f02000a;
        public static final int edittext=0x7f02000b;
        public static final int email=0x7f02000c;
        public static final int facebook=0x7f02000d;
        public static final int fav_no=0x7f02000e;
        public static final int fav_no_2=0x7f02000f;
        public static final int fav_selected=0x7f020010;
        public static final int fav_yes=0x7f020011;
        public static final int grid_item=0x7f020012;
        public static final int ic_launcher=0x7f020013;
        public static final int kategori_butik=0x7f020014;
        public static final int kategori_hotel=0x7f020015;
        public static final int kategori_karaoke=0x7f020016;
        public static final int kategori_kedutaan=0x7f020017;
        public static final int kategori_klinik=0x7f020018;
        public static final int kategori_olahraga=0x7f020019;
        public static final int kategori_perbelanjaan=0x7f02001a;
        public static final int kategori_pesawat=0x7f02001b;
        public static final int kategori_rumah_sakit=0x7f02001c;
        public static final int kategori_taksi=0x7f02001d;
        public static final int list_item=0x7f02001e;
        public static final int location=0x7f02001f;
        public static final int logo=0x7f020020;
        public static final int logo_selected=0x7f020021;
        public static final int search=0x7f020022;
        public static final int search_selected=0x7f020023;
        public static final int settings=0x7f020024;
        public static final int settings_selected=0x7f020025;
        public static final int twitter=0x7f020026;
        public static final int warning=0x7f020027;
    }
    public static final class id {
        public static final int ads_main=0x7f080017;
        public static final int btPanggil=0x7f080025;
        public static final int button_detail_fav=0x7f08001b;
        public static final int button_fav=0x7f08000e;
        public static final int button_list_phone=0x7f080021;
        public static final int button_location=0x7f08000a;
        public static final int button_logo=0x7f08000c;
        public static final int button_search=0x7f08000f;
        public static final int button_setting=0x7f08000d;
        public static final int button_setting_lokasi=0x7f080027;
        public static final int button_setting_tentang=0x7f080028;
        public static final int button_tentang_email=0x7f080000;
        public static final int button_tentang_facebook=0x7f080001;
        public static final int button_tentang_twitter=0x7f080002;
        public static final int gridviewKategori=0x7f080015;
        public static final int header_search_button_back=0x7f080011;
        public static final int header_search_button_search=0x7f080012;
        public static final int header_search_edittext=0x7f080013;
        public static final int imgGrid=0x7f080003;
        public static final int imgKategori=0x7f080018;
        public static final int layoutTelepon=0x7f08001c;
        public static final int layout_action_bar=0x7f08000b;
        public static final int layout_ads=0x7f080016;
        public static final int layout_bar_lokasi=0x7f080008;
        public static final int layout_header_bar_container=0x7f080005;
        public static final int layout_header_container=0x7f080014;
        public static final int layout_kontak_back=0x7f080020;
        public static final int layout_kontak_number=0x7f080023;
        public static final int layout_search_bar=0x7f080010;
        public static final int layout_top_bar=0x7f080006;
        public static final int text_detail_nama=0x7f08001a;
        public static final int text_favorit_keterangan=0x7f08001f;
        public static final int text_kategori=0x7f080007;
        public static final int text_kontak_kawasan=0x7f080024;
        public static final int text_lokasi=0x7f080009;
        public static final int text_nama_kontak=0x7f080022;
        public static final int text_searching_keterangan=0x7f080026;
        public static final int tvAlamat=0x7f08001d;
        public static final int tvNamaItem=0x7f080019;
        public static final int tvNamaKategori=0x7f080004;
        public static final int widget35=0x7f08001e;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int griditem=0x7f030001;
        public static final int header=0x7f030002;
        public static final int headeraction=0x7f030003;
        public static final int headersearch=0x7f030004;
        public static final int kategorigrid=0x7f030005;
        public static final int kategoriitem=0x7f030006;
        public static final int kontakdetail=0x7f030007;
        public static final int kontakfavorit=0x7f030008;
        public static final int kontakitem=0x7f030009;
        public static final int kontaklist=0x7f03000a;
        public static final int layouttelepon=0x7f03000b;
        public static final int main=0x7f03000c;
        public static final int searching=0x7f03000d;
        public static final int setting=0x7f03000e;
    }
    public static final class string {
        public static final int ads_id=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int versionName=0x7f060002;
        public static final int versionNameAbout=0x7f060003;
    }
    public static final class style {
        public static final int Body=0x7f070005;
        public static final int ButtonAction=0x7f070001;
        public static final int ButtonTopBottomBar=0x7f070002;
        public static final int EditTextSquare=0x7f070003;
        public static final int KontakKitaTheme=0x7f070000;
        public static final int TextLarge=0x7f070008;
        public static final int TextMedium=0x7f070007;
        public static final int TextSeparator=0x7f07000a;
        public static final int TextSmall=0x7f070006;
        public static final int TextViewTopBottomBar=0x7f070004;
        public static final int TitleTextBody=0x7f070009;
    }
}
