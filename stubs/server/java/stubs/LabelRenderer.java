/*
 * STAND-IN for the label renderer (an outside web service) that the print screen's preview asks
 * for an image of a ZPL label: GET /v1/printers/{n}dpmm/labels/{width}x{height}/{index}/{zpl},
 * the ZPL URL-encoded in the path, answered with a PNG. WmsServer serves it on its own host, which
 * the app reaches through the setting wms.host (AppMgr.fixedHost). It renders no real ZPL: a white
 * image of the label's size in dots, with the text of each field (^FO x,y … ^FD text ^FS) of the
 * label asked drawn at its place, so the image follows the request.
 */
package stubs;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class LabelRenderer {

    private static final Pattern PATH = Pattern.compile(
            "/v1/printers/(\\d+)dpmm/labels/([0-9.]+)x([0-9.]+)/(\\d+)/(.+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern LABEL = Pattern.compile("\\^XA.*?\\^XZ", Pattern.DOTALL);
    /** A field: its origin, the commands before its data (a font, a block, a barcode), and its data. */
    private static final Pattern FIELD = Pattern.compile("\\^FO(\\d+),(\\d+)((?:(?!\\^FS).)*?)\\^FD(.*?)\\^FS", Pattern.DOTALL);
    private static final Pattern FONT = Pattern.compile("\\^A0[NRIB],(\\d+)");

    private LabelRenderer() {
    }

    /** The PNG for a raw (still encoded) request path; a path of another form, or without the ZPL or the label asked, is a 400. */
    static byte[] render(String rawPath) throws IOException {
        Matcher path = PATH.matcher(rawPath);
        if (!path.matches()) throw new WmsData.Failure(400, "Not a label request: " + rawPath);
        int dotsPerInch = Math.round(Integer.parseInt(path.group(1)) * 25.4f);
        int width = Math.round(Float.parseFloat(path.group(2)) * dotsPerInch);
        int height = Math.round(Float.parseFloat(path.group(3)) * dotsPerInch);
        if (width <= 0 || height <= 0) throw new WmsData.Failure(400, "Bad label size");
        String zpl = URLDecoder.decode(path.group(5), StandardCharsets.UTF_8);
        // The path holds the ZPL alone, from its first label format on
        if (!zpl.startsWith("^XA")) throw new WmsData.Failure(400, "The path holds no ZPL label");

        Matcher label = LABEL.matcher(zpl);
        for (int index = Integer.parseInt(path.group(4)); index >= 0; index--) {
            if (!label.find()) throw new WmsData.Failure(400, "No label " + path.group(4) + " in the ZPL");
        }

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        Matcher field = FIELD.matcher(label.group());
        while (field.find()) {
            Matcher font = FONT.matcher(field.group(3));
            int size = font.find() ? Integer.parseInt(font.group(1)) : 20;
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, size));
            g.drawString(field.group(4), Integer.parseInt(field.group(1)), Integer.parseInt(field.group(2)) + size);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
