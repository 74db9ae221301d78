/*
 * Holds a room's length, width and height plus a source point and an eye point, and keeps e as a
 * status code that checkData recomputes after each coordinate setter, but not after setDEltaAlpha.
 */
package pl.melnebex.weld;

public class Room {

    private static String TAG = "Room";

    public float l;
    public float w;
    public float h;
    public float ox;
    public float oy;
    public float oz;
    public float sx;
    public float sy;
    public float sz;
    public float deltaAlpha;

    public int e;

    /**
     * Source and eye start at 0, so a valid room such as (4, 3, 2.5) still gets e = 2 until
     * setSourceCoord is called.
     */
    public Room(float _l, float _w, float  _h){
        this.setRoomCoord(_l,_w,_h);
    }

    public void setRoomCoord(float _l, float _w, float _h){
        this.l=_l;
        this.w=_w;
        this.h=_h;
        this.e = checkData();
    }

    public void setSourceCoord(float _sx, float _sy, float _sz){
        this.sx=_sx;
        this.sy=_sy;
        this.sz=_sz;
        this.e = checkData();
    }

    public void setEyeCoord(float _ox, float _oy, float _oz){
        this.ox=_ox;
        this.oy=_oy;
        this.oz=_oz;
        this.e = checkData();
    }

    public void setDEltaAlpha(float _da){
        this.deltaAlpha=_da;
    }

    // 0 - ok, 1 - bad room size, 2 - source outside room, 3 - eye outside room, 4 - source and eye on one vertical
    private int checkData(){
        int retVal = 0;

        // Checks run in this order and the first failure wins; bounds are strict, so a point lying
        // exactly on a wall, floor or ceiling counts as outside.
        if((this.l<=0) || this.w<=0 || this.h<=0) retVal=1;
        else if((this.sx<=0) || (this.sy<=0) || (this.sz<=0)
                || (this.sx>=this.l) || (this.sy>=this.w) || (this.sz>=this.h)) retVal=2;
        else if((this.ox<=0) || (this.oy<=0) || (this.oz<=0)
                || (this.ox>=this.l) || (this.oy>=this.w) || (this.oz>=this.h)) retVal=3;
        else if((this.sx==this.ox)&&(this.sy==this.oy)) retVal=4;

        return retVal;

    }


}
