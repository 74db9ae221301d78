/*
 * Draws a room diagram view: a cached black bitmap with a white diagonal and rectangle, rebuilt
 * only when the view size changes, then three text labels. onSizeChanged must have stored a
 * non-zero size before onDraw, because Bitmap.createBitmap rejects a zero width or height.
 */
package pl.melnebex.weld;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class RoomPlot extends View {

    private int width;                  //szerokosc widoku
    private int height;                 //wysokosc widoku

    private Path pathL=new Path();
    private Path fillPathL=new Path();
    private Paint paintL=new Paint();

    /**
     * Cached background; rebuilt only when its size no longer matches the view.
     */
    private Bitmap graticule;



    public RoomPlot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w,h,oldw,oldh);

        //ustawienie wymiarow diagramu
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String s;
        //rysowanie siatki
        if ((graticule == null) || (graticule.getWidth() != width) || (graticule.getHeight() != height)) {
            //tworzenie bitmapy
            graticule = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(graticule);

            //wypełnienie tła kolorem
            c.drawColor(Color.BLACK);

            //narysowanie okna
            paintL.setStrokeWidth(2f);
            paintL.setAntiAlias(false);
            paintL.setStyle(Paint.Style.STROKE);

            paintL.setColor(Color.WHITE);
            c.drawLine(0f,0f,width,height,paintL);
            c.drawRect(10f,10f,width/2,height/2,paintL);
        }

        //aktualizacja tła
        canvas.translate(0, height);
        // translate plus scale(1,-1) maps y to height - y, so the bitmap appears flipped and the
        // rectangle sits at the bottom left.
        canvas.scale(1, -1);
        canvas.drawBitmap(graticule, 0, 0, null);

        //wyczyszczenie ścieżki
        pathL.rewind();
        pathL.moveTo(0, 0);

        //description
        canvas.scale(1, -1);
        paintL.setColor(Color.WHITE);
        // Integer division: a 1000 px tall view gives 20 px text.
        paintL.setTextSize(height/50);
        paintL.setTextAlign(Paint.Align.LEFT);
        paintL.setAntiAlias(true);

        float hw = 3.5f;
        s = String.format(Locale.getDefault(),"Dlugosc %3.1f m", hw);
        canvas.drawText(s,10,-height+30,paintL);
        s = String.format(Locale.getDefault(),"Szerokosc %3.1f m", hw);
        canvas.drawText(s,10,-height+60,paintL);
        s = String.format(Locale.getDefault(),"Wysokosc %3.1f m", hw);
        canvas.drawText(s,10,-height+90,paintL);
    }
}
