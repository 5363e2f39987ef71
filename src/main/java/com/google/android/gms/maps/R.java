package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130968634;
        public static final int backgroundColor = 2130968659;
        public static final int cameraBearing = 2130968755;
        public static final int cameraMaxZoomPreference = 2130968756;
        public static final int cameraMinZoomPreference = 2130968757;
        public static final int cameraTargetLat = 2130968758;
        public static final int cameraTargetLng = 2130968759;
        public static final int cameraTilt = 2130968760;
        public static final int cameraZoom = 2130968761;
        public static final int latLngBoundsNorthEastLatitude = 2130969330;
        public static final int latLngBoundsNorthEastLongitude = 2130969331;
        public static final int latLngBoundsSouthWestLatitude = 2130969332;
        public static final int latLngBoundsSouthWestLongitude = 2130969333;
        public static final int liteMode = 2130969430;
        public static final int mapColorScheme = 2130969435;
        public static final int mapId = 2130969436;
        public static final int mapType = 2130969437;
        public static final int uiCompass = 2130970006;
        public static final int uiMapToolbar = 2130970007;
        public static final int uiRotateGestures = 2130970008;
        public static final int uiScrollGestures = 2130970009;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130970010;
        public static final int uiTiltGestures = 2130970011;
        public static final int uiZoomControls = 2130970012;
        public static final int uiZoomGestures = 2130970013;
        public static final int useViewLifecycle = 2130970021;
        public static final int zOrderOnTop = 2130970056;

        private attr() {
        }
    }

    public static final class id {
        public static final int dark = 2131362310;
        public static final int follow_system = 2131362520;
        public static final int hybrid = 2131362644;
        public static final int light = 2131362808;
        public static final int none = 2131363013;
        public static final int normal = 2131363014;
        public static final int satellite = 2131363239;
        public static final int terrain = 2131363401;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = {attr.ambientEnabled, attr.backgroundColor, attr.cameraBearing, attr.cameraMaxZoomPreference, attr.cameraMinZoomPreference, attr.cameraTargetLat, attr.cameraTargetLng, attr.cameraTilt, attr.cameraZoom, attr.latLngBoundsNorthEastLatitude, attr.latLngBoundsNorthEastLongitude, attr.latLngBoundsSouthWestLatitude, attr.latLngBoundsSouthWestLongitude, attr.liteMode, attr.mapColorScheme, attr.mapId, attr.mapType, attr.uiCompass, attr.uiMapToolbar, attr.uiRotateGestures, attr.uiScrollGestures, attr.uiScrollGesturesDuringRotateOrZoom, attr.uiTiltGestures, attr.uiZoomControls, attr.uiZoomGestures, attr.useViewLifecycle, attr.zOrderOnTop};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapColorScheme = 14;
        public static final int MapAttrs_mapId = 15;
        public static final int MapAttrs_mapType = 16;
        public static final int MapAttrs_uiCompass = 17;
        public static final int MapAttrs_uiMapToolbar = 18;
        public static final int MapAttrs_uiRotateGestures = 19;
        public static final int MapAttrs_uiScrollGestures = 20;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 21;
        public static final int MapAttrs_uiTiltGestures = 22;
        public static final int MapAttrs_uiZoomControls = 23;
        public static final int MapAttrs_uiZoomGestures = 24;
        public static final int MapAttrs_useViewLifecycle = 25;
        public static final int MapAttrs_zOrderOnTop = 26;

        private styleable() {
        }
    }
}
