package pl.melnebex.weld;

public class Wall {

    private static String TAG = "Wall";

    //polozenie punktu na srodku sciany
    public float x;
    public float y;

    //liczba sektorów
    public int numOfSectors;

    //tablica sektorów sciany
    public WallSector[] sectors;

    //konstruktor
    public Wall(float _x, float _y, int _numOfSectors){
        this.x = _x;
        this.y = _y;
        this.numOfSectors  = _numOfSectors;
        // The array starts with numOfSectors null slots, and each WallSector must be created
        // separately. A negative count throws.
        this.sectors = new WallSector[this.numOfSectors];
    }
}
