package com.pritalio.libclass.model;

/**
 * <p> One video card's place as the page lays it out: size, position and corner radius in percent
 * of the screen width, whether it shows a volume button, and whose card it is (host, normal,
 * screenshare).
 */
public class ViewCell {
    public double width;
    public double height;
    public double left;
    public double top;
    public double radius;
    public int volumeBtn;
    public String userRole;
}
