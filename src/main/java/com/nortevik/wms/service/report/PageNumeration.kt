package com.nortevik.wms.service.report

import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfPageEventHelper
import com.itextpdf.text.pdf.PdfWriter

/**
 * Writes "Page n" centred in the bottom margin of each page as the page ends. The text goes to
 * the page's direct content at a fixed spot, so it never moves the document's own flow.
 */
class PageNumeration : PdfPageEventHelper() {

    private val font = Font(Font.FontFamily.HELVETICA, 8f)

    override fun onEndPage(writer: PdfWriter, document: Document) {
        // Half-way down the bottom margin (32 pt in PdfService), centred between the side margins.
        ColumnText.showTextAligned(
            writer.directContent,
            Element.ALIGN_CENTER,
            Phrase("Page ${writer.pageNumber}", font),
            (document.left() + document.right()) / 2,
            document.bottom() / 2,
            0f
        )
    }
}
