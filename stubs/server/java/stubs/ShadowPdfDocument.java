/*
 * STAND-IN for the device's PDF engine behind android.graphics.pdf.PdfDocument, which the host
 * (Robolectric) lacks: its native document is never made, so the first page fails. It is active
 * for every Robolectric run of the app (src/test/resources/robolectric.properties), in both
 * graphics modes. Each page gets a Canvas that keeps the text drawn on it (drawText of a String)
 * with its place and size; writeTo writes a real PDF (iText) with one page of the page's size per
 * finished page, that text at its place in a monospace face. Other drawing is not carried over.
 */
package stubs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /** A text drawn on a page: where and how big. */
    private record Text(String text, float x, float y, float size) {}

    /** Keeps the text drawn on it; the host's own Canvas keeps none under NATIVE graphics. */
    private static class TextCanvas extends Canvas {
        final List<Text> texts = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(new Text(text, x, y, paint.getTextSize()));
        }
    }

    private final List<PdfDocument.PageInfo> pageInfos = new ArrayList<>();
    private final List<List<Text>> pageTexts = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new TextCanvas()), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pageInfos.add(page.getInfo());
        pageTexts.add(((TextCanvas) page.getCanvas()).texts);
    }

    /** PDF points run up from the bottom, a Canvas's down from the top. */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        Document document = new Document();
        try {
            PdfWriter writer = PdfWriter.getInstance(document, out);
            for (int page = 0; page < pageInfos.size(); page++) {
                PdfDocument.PageInfo info = pageInfos.get(page);
                document.setPageSize(new Rectangle(info.getPageWidth(), info.getPageHeight()));
                if (page == 0) document.open(); else document.newPage();
                writer.setPageEmpty(false);
                for (Text text : pageTexts.get(page)) {
                    Font font = new Font(Font.FontFamily.COURIER, text.size());
                    ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_LEFT, new Phrase(text.text(), font),
                            text.x(), info.getPageHeight() - text.y(), 0);
                }
            }
            document.close();
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }
}
