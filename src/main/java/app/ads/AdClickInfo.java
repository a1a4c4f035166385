package app.ads;

/** What a user did on an ad view (tap, slide, shake, rotation): where, when and the sensor values. */
public class AdClickInfo {
    public int width, height;
    public int viewWidth, viewHeight;
    public int downX, downY, downRawX, downRawY;
    public int upX, upY, upRawX, upRawY;
    public long downTime, upTime;
    public double sensorX, sensorY, sensorZ;
    /** 2 shake, 5 rotation; 0 for a tap. */
    public int clickType;
}
