package com.garvavel;

public final class R {
    public static final class anim {
        public static final int hold=0x7f040000;
        public static final int pull_in_from_left=0x7f040001;
        public static final int pull_in_from_right=0x7f040002;
        public static final int push_out_to_right=0x7f040003;
    }
    public static final class array {
        public static final int appinfos=0x7f090002;
        public static final int emptyArray=0x7f090004;
        public static final int faq=0x7f090003;
        public static final int katids=0x7f090001;
        public static final int titles=0x7f090000;
    }
    public static final class attr {
        public static final int cameraBearing=0x7f010001;
        public static final int cameraTargetLat=0x7f010002;
        public static final int cameraTargetLng=0x7f010003;
        public static final int cameraTilt=0x7f010004;
        public static final int cameraZoom=0x7f010005;
        public static final int mapType=0x7f010000;
        public static final int uiCompass=0x7f010006;
        public static final int uiRotateGestures=0x7f010007;
        public static final int uiScrollGestures=0x7f010008;
        public static final int uiTiltGestures=0x7f010009;
        public static final int uiZoomControls=0x7f01000a;
        public static final int uiZoomGestures=0x7f01000b;
        public static final int useViewLifecycle=0x7f01000c;
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class color {
        public static final int buttonblau=0x7f05000f;
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f050010;
        public static final int common_signin_btn_text_light=0x7f050011;
        public static final int green=0x7f05000b;
        public static final int hellgrau=0x7f05000e;
        public static final int red=0x7f05000a;
        public static final int transparent=0x7f05000d;
        public static final int white=0x7f05000c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int arrow_left=0x7f020000;
        public static final int ausflugsziele=0x7f020001;
        public static final int ausstellung=0x7f020002;
        public static final int auto=0x7f020003;
        public static final int background_empty=0x7f020004;
        public static final int baeder=0x7f020005;
        public static final int barr=0x7f020006;
        public static final int barr_empty=0x7f020007;
        public static final int btn_categories=0x7f020008;
        public static final int btn_einstellungen=0x7f020009;
        public static final int btn_empfehlen=0x7f02000a;
        public static final int btn_events=0x7f02000b;
        public static final int btn_kategorien=0x7f02000c;
        public static final int btn_livekarte=0x7f02000d;
        public static final int btn_livemap=0x7f02000e;
        public static final int btn_search=0x7f02000f;
        public static final int btn_settings=0x7f020010;
        public static final int btn_share=0x7f020011;
        public static final int btn_suchen=0x7f020012;
        public static final int burger_king_map_icon=0x7f020013;
        public static final int buttonbackground=0x7f020014;
        public static final int buttonbackground_empty=0x7f020015;
        public static final int buttonbottomleft=0x7f020016;
        public static final int buttonbottommiddle=0x7f020017;
        public static final int buttonbottomright=0x7f020018;
        public static final int buttontopleft=0x7f020019;
        public static final int buttontopmiddle=0x7f02001a;
        public static final int buttontopright=0x7f02001b;
        public static final int common_signin_btn_icon_dark=0x7f02001c;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02001d;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02001e;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02001f;
        public static final int common_signin_btn_icon_disabled_light=0x7f020020;
        public static final int common_signin_btn_icon_focus_dark=0x7f020021;
        public static final int common_signin_btn_icon_focus_light=0x7f020022;
        public static final int common_signin_btn_icon_light=0x7f020023;
        public static final int common_signin_btn_icon_normal_dark=0x7f020024;
        public static final int common_signin_btn_icon_normal_light=0x7f020025;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020026;
        public static final int common_signin_btn_icon_pressed_light=0x7f020027;
        public static final int common_signin_btn_text_dark=0x7f020028;
        public static final int common_signin_btn_text_disabled_dark=0x7f020029;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02002a;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02002b;
        public static final int common_signin_btn_text_disabled_light=0x7f02002c;
        public static final int common_signin_btn_text_focus_dark=0x7f02002d;
        public static final int common_signin_btn_text_focus_light=0x7f02002e;
        public static final int common_signin_btn_text_light=0x7f02002f;
        public static final int common_signin_btn_text_normal_dark=0x7f020030;
        public static final int common_signin_btn_text_normal_light=0x7f020031;
        public static final int common_signin_btn_text_pressed_dark=0x7f020032;
        public static final int common_signin_btn_text_pressed_light=0x7f020033;
        public static final int detail_anrufen=0x7f020034;
        public static final int detail_email=0x7f020035;
        public static final int detail_empfehlen=0x7f020036;
        public static final int detail_favoriten=0x7f020037;
        public static final int detail_menue=0x7f020038;
        public static final int detail_navigation=0x7f020039;
        public static final int detail_panorama=0x7f02003a;
        public static final int detail_umgebung=0x7f02003b;
        public static final int detail_webseite=0x7f02003c;
        public static final int details_ansehen=0x7f02003d;
        public static final int doener_map_icon=0x7f02003e;
        public static final int download=0x7f02003f;
        public static final int download_empty=0x7f020040;
        public static final int download_header=0x7f020041;
        public static final int empfehlen=0x7f020042;
        public static final int eventdetailsbutton=0x7f020043;
        public static final int facebook=0x7f020044;
        public static final int faq=0x7f020045;
        public static final int fastfood_map_icon=0x7f020046;
        public static final int fav_no=0x7f020047;
        public static final int fav_yes=0x7f020048;
        public static final int favoriten=0x7f020049;
        public static final int handler=0x7f02004a;
        public static final int handlerdown=0x7f02004b;
        public static final int hund=0x7f02004c;
        public static final int hund_empty=0x7f02004d;
        public static final int ic_home=0x7f02004e;
        public static final int indexbackground=0x7f02004f;
        public static final int info_btn=0x7f020050;
        public static final int info_icon_menue=0x7f020051;
        public static final int kfc_map_icon=0x7f020052;
        public static final int kirchen=0x7f020053;
        public static final int km10=0x7f020054;
        public static final int km30=0x7f020055;
        public static final int km50=0x7f020056;
        public static final int kredit=0x7f020057;
        public static final int kredit_empty=0x7f020058;
        public static final int kulinarik=0x7f020059;
        public static final int launch_icon=0x7f02005a;
        public static final int mail=0x7f02005b;
        public static final int mc_map_icon=0x7f02005c;
        public static final int naechtigung=0x7f02005d;
        public static final int nav=0x7f02005e;
        public static final int navleistebackground=0x7f02005f;
        public static final int net=0x7f020060;
        public static final int net_empty=0x7f020061;
        public static final int orte=0x7f020062;
        public static final int overkm50=0x7f020063;
        public static final int phone=0x7f020064;
        public static final int splash_sreen=0x7f020065;
        public static final int sport=0x7f020066;
        public static final int subway_map_icon=0x7f020067;
        public static final int suchen=0x7f020068;
        public static final int twitter=0x7f020069;
        public static final int unterhaltung=0x7f02006a;
        public static final int webcam=0x7f02006b;
        public static final int webcam_empty=0x7f02006c;
        public static final int wellness=0x7f02006d;
        public static final int zoo=0x7f02006e;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f060005;
        public static final int RelativeLayout1=0x7f06001d;
        public static final int action_settings=0x7f060057;
        public static final int adView=0x7f060018;
        public static final int appinfoslist=0x7f060009;
        public static final int button1=0x7f060007;
        public static final int button10km=0x7f06004f;
        public static final int button11=0x7f060043;
        public static final int button13=0x7f060044;
        public static final int button3=0x7f06003f;
        public static final int button30km=0x7f060050;
        public static final int button5=0x7f060040;
        public static final int button50km=0x7f060051;
        public static final int button7=0x7f060041;
        public static final int button9=0x7f060042;
        public static final int buttonAlleAnzeigen=0x7f060052;
        public static final int buttonAppInfos=0x7f06003d;
        public static final int buttonEinstellungen=0x7f06003c;
        public static final int buttonEmpfehlen=0x7f06003b;
        public static final int buttonEmpfehlenFacebook=0x7f06002c;
        public static final int buttonEmpfehlenMail=0x7f06002d;
        public static final int buttonEmpfehlenTwitter=0x7f06002b;
        public static final int buttonEventAnrufen=0x7f06002f;
        public static final int buttonEventNavigation=0x7f060030;
        public static final int buttonEvents=0x7f06003a;
        public static final int buttonGoToHome=0x7f060006;
        public static final int buttonKategorien=0x7f060037;
        public static final int buttonLiveKarte=0x7f060039;
        public static final int buttonPoiInfos=0x7f060012;
        public static final int buttonSuche=0x7f060038;
        public static final int buttonSucheStarten=0x7f060056;
        public static final int buttonhandler=0x7f060016;
        public static final int checkBoxAlleAnzeigen=0x7f060021;
        public static final int checkBoxBargeldlosBezahlen=0x7f06002a;
        public static final int checkBoxBarrierefrei=0x7f060024;
        public static final int checkBoxHundeErlaubt=0x7f060026;
        public static final int checkBoxInternetVorhanden=0x7f060028;
        public static final int datum=0x7f060031;
        public static final int downloadtitle=0x7f060019;
        public static final int editTextSuche=0x7f060054;
        public static final int entfernung=0x7f06004e;
        public static final int event=0x7f060032;
        public static final int eventdetails=0x7f060055;
        public static final int faqlist=0x7f060034;
        public static final int hybrid=0x7f060004;
        public static final int icon=0x7f06000a;
        public static final int imageView1=0x7f06001a;
        public static final int imageView2=0x7f06004b;
        public static final int imageView3=0x7f06004c;
        public static final int imageView4=0x7f06004d;
        public static final int imageViewBarr=0x7f06000e;
        public static final int imageViewHund=0x7f06000f;
        public static final int imageViewKredit=0x7f060010;
        public static final int imageViewNet=0x7f060011;
        public static final int linearLayout1=0x7f060022;
        public static final int list=0x7f06001c;
        public static final int littlerelative=0x7f06000d;
        public static final int lroot=0x7f060013;
        public static final int map=0x7f060049;
        public static final int menulistview=0x7f060017;
        public static final int navBarLayout=0x7f060048;
        public static final int navbar=0x7f06000c;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int ort=0x7f060033;
        public static final int relativeLayout1=0x7f060053;
        public static final int relativeLayout2=0x7f06001e;
        public static final int rellayout=0x7f06003e;
        public static final int root=0x7f060047;
        public static final int satellite=0x7f060002;
        public static final int slidebutton=0x7f060015;
        public static final int terrain=0x7f060003;
        public static final int textView1=0x7f06001f;
        public static final int textView2=0x7f060023;
        public static final int textView3=0x7f060025;
        public static final int textView4=0x7f060027;
        public static final int textView5=0x7f060029;
        public static final int textView6=0x7f060020;
        public static final int textViewDownloads=0x7f06001b;
        public static final int textViewEventDetails=0x7f06002e;
        public static final int textViewFaqDetails=0x7f060036;
        public static final int textViewFaqHeading=0x7f060035;
        public static final int textViewImpressum=0x7f060045;
        public static final int textViewInformationen=0x7f060046;
        public static final int textViewNavLeiste=0x7f060008;
        public static final int title=0x7f06000b;
        public static final int webViewPano=0x7f06004a;
        public static final int webviewtext=0x7f060014;
    }
    public static final class layout {
        public static final int appinfos=0x7f030000;
        public static final int detail_list_item=0x7f030001;
        public static final int details=0x7f030002;
        public static final int download_list_item=0x7f030003;
        public static final int downloads=0x7f030004;
        public static final int einstellungen=0x7f030005;
        public static final int empfehlen=0x7f030006;
        public static final int eventdetails=0x7f030007;
        public static final int events=0x7f030008;
        public static final int events_list_item=0x7f030009;
        public static final int faq=0x7f03000a;
        public static final int faqdetails=0x7f03000b;
        public static final int hauptseite=0x7f03000c;
        public static final int hauptseite2=0x7f03000d;
        public static final int impressum=0x7f03000e;
        public static final int informationen=0x7f03000f;
        public static final int kat_list_item=0x7f030010;
        public static final int kategorien=0x7f030011;
        public static final int livemap=0x7f030012;
        public static final int pano=0x7f030013;
        public static final int poi_infoscreen=0x7f030014;
        public static final int poi_list_item=0x7f030015;
        public static final int pois=0x7f030016;
        public static final int radius=0x7f030017;
        public static final int splash_screen=0x7f030018;
        public static final int suche=0x7f030019;
        public static final int webseite=0x7f03001a;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int AlleAnzeigen=0x7f07003e;
        public static final int AppEmpfehlenMailBetreff=0x7f07005d;
        public static final int AppEmpfehlenMailText1=0x7f07001a;
        public static final int AppEmpfehlenMailText2=0x7f07005e;
        public static final int AppEmpfehlenMailText3=0x7f07005f;
        public static final int AusFavoritenEntfernen=0x7f070077;
        public static final int AusFavoritenentfernt=0x7f070056;
        public static final int Ausflugsziele=0x7f070023;
        public static final int Bargeldlosbezahlen=0x7f070042;
        public static final int Barrierefrei=0x7f07003f;
        public static final int ButtonDetailsAnsehen=0x7f070079;
        public static final int Datenwerdenabgerufen=0x7f070055;
        public static final int Details=0x7f070046;
        public static final int Downloadinfotext=0x7f07006f;
        public static final int Downloads=0x7f07006e;
        public static final int Einstellungen=0x7f070038;
        public static final int EinstellungenText=0x7f070043;
        public static final int Empfehlen=0x7f070037;
        public static final int EventInfos=0x7f070047;
        public static final int Events=0x7f070036;
        public static final int EventsOesterreich=0x7f07001b;
        public static final int FAQ=0x7f070063;
        public static final int FAQHeading1=0x7f070064;
        public static final int FAQHeading2=0x7f070065;
        public static final int FAQHeading3=0x7f070066;
        public static final int FAQHeading4=0x7f070068;
        public static final int FAQHeading5=0x7f07006a;
        public static final int FAQText1=0x7f07001c;
        public static final int FAQText2=0x7f07001d;
        public static final int FAQText3=0x7f070067;
        public static final int FAQText4=0x7f070069;
        public static final int FAQText5=0x7f07006b;
        public static final int FacebookDescription=0x7f070059;
        public static final int FacebookMessage=0x7f070058;
        public static final int FacebookNichtOK=0x7f07005a;
        public static final int FacebookOK=0x7f07005b;
        public static final int GPSnichtverfuegbar=0x7f070061;
        public static final int GPSwirdgeladen=0x7f070060;
        public static final int Hinweise=0x7f07006d;
        public static final int HundeErlaubt=0x7f070040;
        public static final int Impressum=0x7f07006c;
        public static final int Informationen=0x7f07004e;
        public static final int Internetvorhanden=0x7f070041;
        public static final int KeineEmailHinterlegt=0x7f070074;
        public static final int KeineTelefonnummerHinterlegt=0x7f070075;
        public static final int KeineWebseiteHinterlegt=0x7f070076;
        public static final int LiveKarte=0x7f070035;
        public static final int Menue=0x7f070073;
        public static final int Panoopen=0x7f070070;
        public static final int Panorama=0x7f070048;
        public static final int Radiuswaehlen=0x7f070044;
        public static final int Schliessen=0x7f070072;
        public static final int SucheLeer=0x7f070071;
        public static final int Suchen=0x7f070034;
        public static final int TwitterText=0x7f07005c;
        public static final int Umgebungsziele=0x7f070062;
        public static final int WebURL=0x7f070019;
        public static final int Webseite=0x7f070049;
        public static final int ZuFavoritenHinzufuegen=0x7f070078;
        public static final int ZuFavoritenhinzugefuegt=0x7f070057;
        public static final int action_settings=0x7f07001e;
        public static final int alleAnzeigen=0x7f070027;
        public static final int anrufen=0x7f070032;
        public static final int app_name=0x7f070015;
        public static final int auth_client_needs_enabling_title=0x7f070010;
        public static final int auth_client_needs_installation_title=0x7f070011;
        public static final int auth_client_needs_update_title=0x7f070012;
        public static final int auth_client_play_services_err_notification_msg=0x7f070013;
        public static final int auth_client_requested_by_msg=0x7f070014;
        public static final int auth_client_using_bad_version_title=0x7f07000f;
        public static final int barr_info_text=0x7f07004a;
        public static final int btn_ein=0x7f070054;
        public static final int btn_emp=0x7f070053;
        public static final int btn_eve=0x7f070052;
        public static final int btn_kat=0x7f07004f;
        public static final int btn_liv=0x7f070051;
        public static final int btn_suc=0x7f070050;
        public static final int buttonanrufen=0x7f07002f;
        public static final int buttonemail=0x7f070030;
        public static final int buttonempfehlen=0x7f07002d;
        public static final int buttonmenue=0x7f07007a;
        public static final int buttonnavigation=0x7f070031;
        public static final int buttonpanorama=0x7f07002b;
        public static final int buttonumgebung=0x7f07002e;
        public static final int buttonwebseite=0x7f07002c;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_unknown_issue=0x7f070009;
        public static final int common_google_play_services_unsupported_text=0x7f07000b;
        public static final int common_google_play_services_unsupported_title=0x7f07000a;
        public static final int common_google_play_services_update_button=0x7f07000c;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f07000d;
        public static final int common_signin_button_text_long=0x7f07000e;
        public static final int desc=0x7f07002a;
        public static final int gefundeneZiele=0x7f070045;
        public static final int hello=0x7f070021;
        public static final int hello_world=0x7f07001f;
        public static final int hund_info_text=0x7f07004b;
        public static final int image=0x7f070022;
        public static final int kalenderflyerurl=0x7f070018;
        public static final int kalenderurl=0x7f070017;
        public static final int kategorien=0x7f070020;
        public static final int keinmenuehinterlegt=0x7f07007b;
        public static final int km10=0x7f070026;
        public static final int km30=0x7f070025;
        public static final int km50=0x7f070024;
        public static final int kredit_info_text=0x7f07004c;
        public static final int navigation=0x7f070033;
        public static final int net_info_text=0x7f07004d;
        public static final int phpURL=0x7f070016;
        public static final int pref_key=0x7f07003d;
        public static final int pref_summary=0x7f07003b;
        public static final int pref_title=0x7f07003c;
        public static final int radiusUeberschrift=0x7f070028;
        public static final int suchfeldhint=0x7f070039;
        public static final int testpano=0x7f070029;
        public static final int textFuerSuchseite=0x7f07003a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
    }
    public static final class styleable {
        public static final int[] MapAttrs={
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
                0x7f01000c, 0x7f01000d
        };
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:cameraBearing
        */
        public static final int MapAttrs_cameraBearing=1;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat=2;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng=3;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:cameraTilt
        */
        public static final int MapAttrs_cameraTilt=4;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:cameraZoom
        */
        public static final int MapAttrs_cameraZoom=5;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:mapType
        */
        public static final int MapAttrs_mapType=0;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:uiCompass
        */
        public static final int MapAttrs_uiCompass=6;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures=7;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures=8;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures=9;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls=10;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures=11;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle=12;
        /**
          <p>
          This symbol is the offset where the {@link com.garvavel.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.
          
  @attr name com.garvavel:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop=13;
    }
}
