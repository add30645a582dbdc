/*
 * Strokes one rectangle around an iText table after layout, spanning from the outermost column
 * edges and from the first to the last row line.
 */
package com.nortevik.wms.service.report

import com.itextpdf.text.pdf.PdfContentByte
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfPTableEvent

class TableEventBorder : PdfPTableEvent {

    override fun tableLayout(
        table: PdfPTable,
        width: Array<FloatArray>,
        height: FloatArray,
        headerRows: Int,
        rowStart: Int,
        canvas: Array<PdfContentByte>
    ) {
        // Only the first row's edges are read, so the box takes its left and right sides from that
        // row.
        val widths = width[0]
        val x1 = widths[0]
        val x2 = widths[widths.size - 1]
        val y1 = height[0]
        val y2 = height[height.size - 1]
        val cb = canvas[PdfPTable.LINECANVAS]
        cb.rectangle(x1, y1, x2 - x1, y2 - y1)
        cb.stroke()
        cb.resetRGBColorStroke()
    }
}
