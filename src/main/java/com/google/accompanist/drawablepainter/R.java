package com.google.accompanist.drawablepainter;

public final class R {

    public static final class color {
        public static final int vector_tint_color = 2131101247;
        public static final int vector_tint_theme_color = 2131101248;
    }

    public static final class style {
        public static final int DialogWindowTheme = 2132083098;
    }

    public static final class id {
        public static final int accessibility_custom_action_0 = 2131361819;
        public static final int accessibility_custom_action_1 = 2131361820;
        public static final int accessibility_custom_action_10 = 2131361821;
        public static final int accessibility_custom_action_11 = 2131361822;
        public static final int accessibility_custom_action_12 = 2131361823;
        public static final int accessibility_custom_action_13 = 2131361824;
        public static final int accessibility_custom_action_14 = 2131361825;
        public static final int accessibility_custom_action_15 = 2131361826;
        public static final int accessibility_custom_action_16 = 2131361827;
        public static final int accessibility_custom_action_17 = 2131361828;
        public static final int accessibility_custom_action_18 = 2131361829;
        public static final int accessibility_custom_action_19 = 2131361830;
        public static final int accessibility_custom_action_2 = 2131361831;
        public static final int accessibility_custom_action_20 = 2131361832;
        public static final int accessibility_custom_action_21 = 2131361833;
        public static final int accessibility_custom_action_22 = 2131361834;
        public static final int accessibility_custom_action_23 = 2131361835;
        public static final int accessibility_custom_action_24 = 2131361836;
        public static final int accessibility_custom_action_25 = 2131361837;
        public static final int accessibility_custom_action_26 = 2131361838;
        public static final int accessibility_custom_action_27 = 2131361839;
        public static final int accessibility_custom_action_28 = 2131361840;
        public static final int accessibility_custom_action_29 = 2131361841;
        public static final int accessibility_custom_action_3 = 2131361842;
        public static final int accessibility_custom_action_30 = 2131361843;
        public static final int accessibility_custom_action_31 = 2131361844;
        public static final int accessibility_custom_action_4 = 2131361845;
        public static final int accessibility_custom_action_5 = 2131361846;
        public static final int accessibility_custom_action_6 = 2131361847;
        public static final int accessibility_custom_action_7 = 2131361848;
        public static final int accessibility_custom_action_8 = 2131361849;
        public static final int accessibility_custom_action_9 = 2131361850;
        public static final int androidx_compose_ui_view_composition_context = 2131362018;
        public static final int compose_view_saveable_id_tag = 2131362403;
        public static final int hide_in_inspector_tag = 2131362974;
        public static final int inspection_slot_table_set = 2131363228;
        public static final int wrapped_composition_tag = 2131365086;
    }

    public static final class string {
        public static final int close_drawer = 2132017613;
        public static final int close_sheet = 2132017614;
        public static final int default_error_message = 2132017737;
        public static final int default_popup_window_title = 2132017738;
        public static final int dropdown_menu = 2132017780;
        public static final int in_progress = 2132018386;
        public static final int indeterminate = 2132018394;
        public static final int navigation_menu = 2132018833;
        public static final int not_selected = 2132018847;
        public static final int off = 2132018857;
        public static final int on = 2132018867;
        public static final int selected = 2132019232;
        public static final int tab = 2132019770;
        public static final int template_percent = 2132019778;
    }
}
