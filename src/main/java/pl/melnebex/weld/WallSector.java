/*
 * Holds one wall sector's centre point, set through SetCoord, and two result angles kept as plain
 * public fields.
 */
package pl.melnebex.weld;

public class WallSector {

    private static String TAG = "WallSector";

    //polozenie srodka sektora
    public float x=0;
    public float y=0;
    public float z=0;

    //wynikowe pomiary
    public float weldAngle;
    public float eyeAngle;

    public void SetCoord(float _x, float _y, float _z){
        this.x=_x;
        this.y=_y;
        this.z=_z;
    }

}
