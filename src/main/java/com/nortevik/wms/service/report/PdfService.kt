/*
 * Builds iText PDF reports on A4 pages and saves them in the app's external files directory: a
 * load summary, a difference report and packing lists. Each public method runs the same steps in
 * order. It gets the named file, creates the document, calls setupPdfWriter to bind a writer and
 * open the document, adds paragraphs and tables built by createTable and createCell, then closes
 * the document and the writer and hands the file to the callbacks. The writer lives in the shared
 * pdf field and each report sets it again, so one instance should build one report at a time. All
 * fonts come from a single embedded base font and are built once for each instance.
 */
package com.nortevik.wms.service.report

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.StrictMode
import com.itextpdf.text.BadElementException
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.FontFactory
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.model.PackingList
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.service.print.models.Struct_Company
import com.nortevik.wms.service.print.models.Struct_Field
import com.nortevik.wms.utils.toDateString
import com.nortevik.wms.utils.toDecimalFormat
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfService {

    /**
     * Only setupPdfWriter sets this. Each report then reads it for the manual page numbering call
     * and to close the writer, so reading it before any report has started throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pdf: PdfWriter

    /**
     * Loaded from the /fonts/montserrat.ttf resource with Identity-H encoding and embedding turned
     * on, so text is written as Unicode glyph ids and the font file travels inside each PDF. Every
     * Font below is derived from it.
     */
    private val baseFont: BaseFont = FontFactory.getFont("/fonts/montserrat.ttf", BaseFont.IDENTITY_H, true).baseFont

    /**
     * Title and body styles pair up at 11, 10.2 and 7.9 points and differ only in weight. The 18
     * and 16 point sizes exist only as bold titles.
     */
    private val titleXl: Font = Font(baseFont, 18f, Font.BOLD)
    private val titleL: Font = Font(baseFont, 16f, Font.BOLD)
    private val titleM: Font = Font(baseFont, 11f, Font.BOLD)
    private val titleS: Font = Font(baseFont, 10.2f, Font.BOLD)
    private val titleXs: Font = Font(baseFont, 7.9f, Font.BOLD)
    private val bodyM: Font = Font(baseFont, 11f, Font.NORMAL)
    private val bodyS: Font = Font(baseFont, 10.2f, Font.NORMAL)
    private val bodyXs: Font = Font(baseFont, 7.9f, Font.NORMAL)

    /**
     * Returns a File with the given name in the app-specific external files directory and creates
     * it empty if it is absent. Callers pass fixed names, so each new report of one kind reuses
     * the same path, and the FileOutputStream opened later truncates the old content.
     * getExternalFilesDir can return null when shared storage is unavailable; the !! then throws
     * before any PDF work starts.
     */
    private fun createFile(context: Context, title: String): File {
        val externalFilesDir = context.getExternalFilesDir(null)
        val folder = externalFilesDir!!.absolutePath
        val file = File(folder, title).apply {
            if (!exists()) {
                createNewFile()
            }
        }
        return file
    }

    /**
     * Creates an A4 document of 595 by 842 points. With 24 point side margins, a table at 100
     * percent width spans 547 points.
     */
    private fun createDocument(): Document {
        val document = Document()
        document.run {
            // iText takes the margins in the order left, right, top, bottom, so 32 points are kept
            // free above and below the content.
            setMargins(24f, 24f, 32f, 32f)
            setPageSize(PageSize.A4)
        }
        return document
    }

    /**
     * Binds a new writer to the document, stores it in pdf, then opens the document. The writer is
     * registered before open so that full compression and the page event apply from the first page
     * onward.
     */
    private fun setupPdfWriter(document: Document, file: File) {
        pdf = PdfWriter.getInstance(document, FileOutputStream(file)).apply {
            setFullCompression()
            // The writer calls this page event at the end of every page. Each report also calls a
            // second PageNumeration instance by hand.
            pageEvent = PageNumeration()
        }
        document.open()
    }

    /**
     * Builds a full-width table with relative column widths. For the load summary's 0.3, 3 and 0.8
     * the sum is 4.1, so the quantity column gets about 7.3 percent, roughly 40 of the 547 points.
     * headerRows = 1 repeats the first row at the top of every page the table spills onto. The
     * default cell alignment applies only to cells added as plain text, not to the PdfPCell
     * objects the reports pass in.
     */
    private fun createTable(columnsWidth: FloatArray): PdfPTable {
        return PdfPTable(columnsWidth.size).apply {
            widthPercentage = 100f
            setWidths(columnsWidth)
            headerRows = 1
            defaultCell.run {
                verticalAlignment = Element.ALIGN_LEFT
                horizontalAlignment = Element.ALIGN_LEFT
            }
        }
    }

    /**
     * Default cell for every table, centred both ways and set in bodyM unless another font is
     * given. Callers override alignment, borders and padding on the returned cell.
     */
    private fun createCell(content: String, font: Font = bodyM): PdfPCell {
        return PdfPCell(Phrase(content, font)).apply {
            horizontalAlignment = Element.ALIGN_CENTER
            verticalAlignment = Element.ALIGN_MIDDLE
            // The four side paddings set below replace this value, so cells end up with 4 points
            // left and right and 5 points top and bottom.
            setPadding(8f)
            // this solution helps to have the same text vertical alignment.
            setUseAscender(true)
            // this is left and right padding
            paddingLeft = 4f
            paddingRight = 4f
            // this is top and bottom padding
            paddingTop = 5f
            paddingBottom = 5f
        }
    }

    /**
     * Adds the given number of one-space paragraphs, each taking one line of leading. A count of
     * zero or less adds nothing.
     */
    private fun addLineSpace(document: Document, number: Int = 1) {
        for (i in 0 until number) {
            document.add(Paragraph(" "))
        }
    }

    /**
     * Writes load_summary.pdf: company name, title and today's date centred, one blank line, then
     * a table of quantity, product name and item code with one row per item in list order. An
     * empty list still produces the header row. The writer is closed in a try whose finally passes
     * the file to onFinish, even after onError has run. Exceptions thrown before the try, such as
     * a null files directory, go to the caller and reach neither callback.
     */
    fun createLoadSummaryTable(
        data: List<Struct_Item>,
        company: Struct_Company,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        context: Context
    ) {
        // Prepare file and document
        val file = createFile(context, "load_summary.pdf")
        val document = createDocument()
        setupPdfWriter(document, file)
        // A separate PageNumeration is called by hand right after the document opens. This is in
        // addition to the instance registered as the writer's page event.
        val numeration = PageNumeration()
        numeration.onEndPage(pdf, document)
        // Add title
        Paragraph(company.companyName, titleL).apply {
            alignment = Element.ALIGN_CENTER
            document.add(this)
        }
        Paragraph("Load Summary", titleL).apply {
            alignment = Element.ALIGN_CENTER
            document.add(this)
        }
        // Add report date
        val today = System.currentTimeMillis().toDateString()
        Paragraph(String.format("Report Date: %s", today), bodyM).apply {
            alignment = Element.ALIGN_CENTER
            document.add(this)
        }
        // Add line
        addLineSpace(document)
        // Add table
        // 1.- quantity, 2.- product, 3.- code
        val columnsWidth = floatArrayOf(0.3f, 3f, 0.8f)
        val table = createTable(columnsWidth)
        // 1.- header row
        val headerTitles: List<String> = listOf("Qty", "Product", " Code")
        // These cells form the row that headerRows = 1 repeats on each page, so they must be added
        // before any item row.
        headerTitles.forEach { title ->
            table.addCell(createCell(title))
        }
        // 2.- detail rows
        data.forEach { item ->
            // 1.- Qty cell
            val qtyCell = createCell(item.quantity.toDecimalFormat()).apply {
                // Numbers are right aligned so values of different lengths line up on their last
                // digit.
                horizontalAlignment = Element.ALIGN_RIGHT
                verticalAlignment = Element.ALIGN_RIGHT
            }
            table.addCell(qtyCell)
            // 2.- Product cell
            val productCell = createCell(item.itemName).apply {
                horizontalAlignment = Element.ALIGN_LEFT
                verticalAlignment = Element.ALIGN_LEFT
            }
            table.addCell(productCell)
            // 3.- Code cell
            val codeCell = createCell(item.itemCode).apply {
                horizontalAlignment = Element.ALIGN_LEFT
                verticalAlignment = Element.ALIGN_LEFT
            }
            table.addCell(codeCell)
        }
        document.add(table)
        // Close document
        document.close()
        try {
            pdf.close()
        } catch (e: Exception) {
            onError(e)
        } finally {
            onFinish(file)
        }
    }

    /**
     *
     * @param data Data to be printed
     * @param company Company information
     * @param onFinish Callback function to be called when the file is created
     * @param onError Callback function to be called when an error occurs
     * @param context Context to be used to access the file system
     */
    fun createDifferencesSummaryTable(
        data: List<Struct_Item>,
        company: Struct_Company,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        context: Context
    ) {
        // Prepare file and document
        val file: File = createFile(context, "differences_report.pdf")
        // Same steps as the load summary, but it writes differences_report.pdf with six columns
        // for each item: invoice id, code, name, invoiced quantity, loaded quantity and their
        // difference.
        val document = createDocument()
        setupPdfWriter(document, file)
        val numeration = PageNumeration()
        numeration.onEndPage(pdf, document)
        // Add title
        Paragraph(company.companyName, titleL).apply {
            alignment = Element.ALIGN_CENTER
            document.add(this)
        }
        Paragraph("DIFFERENCE REPORT", titleL).apply {
            alignment = Element.ALIGN_CENTER
            document.add(this)
        }
        // Add report date
        val today = System.currentTimeMillis().toDateString()
        Paragraph(String.format("Report Date: %s", today), bodyM).apply {
            alignment = Element.ALIGN_CENTER
            document.add(this)
        }
        // Add line
        addLineSpace(document)
        // Add table
        // 1.- invoice, 2.- code, 3.- product, 4.- invoiced, 5.- loaded, 6.- difference
        val columnsWidth = floatArrayOf(0.6f, 0.8f, 2f, 0.5f, 0.5f, 0.5f)
        // The widths sum to 4.9, so the product column takes 2/4.9, about 41 percent, and each
        // quantity column about 10 percent.
        val table = createTable(columnsWidth)
        // 1.- header row
        val headerTitles = listOf("Invoice #", "Code", "Product", "Qty Invoiced", "Qty loaded", "Diff")
        // Unlike the load summary, this header row uses the bold titleM font.
        headerTitles.forEach { title ->
            table.addCell(createCell(title, titleM))
        }
        // 2.- detail rows
        data.forEach { item ->
            // 1.- Invoice cell
            val productCell = createCell(item.cInvoiceId.toString()).apply {
                horizontalAlignment = Element.ALIGN_LEFT
                verticalAlignment = Element.ALIGN_LEFT
            }
            table.addCell(productCell)
            // 2.- Code cell
            val codeCell = createCell(item.itemCode).apply {
                horizontalAlignment = Element.ALIGN_LEFT
                verticalAlignment = Element.ALIGN_LEFT
            }
            table.addCell(codeCell)
            // 3.- Product cell
            val productNameCell = createCell(item.itemName).apply {
                horizontalAlignment = Element.ALIGN_LEFT
                verticalAlignment = Element.ALIGN_LEFT
            }
            table.addCell(productNameCell)
            // 4.- Qty cell
            val quantityCell = createCell(item.quantity.toDecimalFormat()).apply {
                horizontalAlignment = Element.ALIGN_RIGHT
                verticalAlignment = Element.ALIGN_RIGHT
            }
            table.addCell(quantityCell)
            // 5.- Qty loaded cell
            val newQtyCell = createCell(item.newQty.toDecimalFormat()).apply {
                horizontalAlignment = Element.ALIGN_RIGHT
                verticalAlignment = Element.ALIGN_RIGHT
            }
            table.addCell(newQtyCell)
            // 6.- Difference cell
            val differenceCell = createCell((item.quantity - item.newQty).toDecimalFormat()).apply {
                // This cell holds quantity minus newQty. 10 invoiced and 7 loaded prints 3, while
                // 7 invoiced and 10 loaded prints -3.
                horizontalAlignment = Element.ALIGN_RIGHT
                verticalAlignment = Element.ALIGN_RIGHT
            }
            table.addCell(differenceCell)
        }
        document.add(table)
        // Close document
        document.close()
        try {
            pdf.close()
        } catch (e: Exception) {
            onError(e)
        } finally {
            onFinish(file)
        }
    }

    /**
     * @param data list of PackingList objects
     * @param company company information
     * @param onFinish callback function to return the file created
     * @param onError callback function to return the error
     * @param context context to get the resources
     */
    fun createPackingListTable(
        data: List<PackingList>,
        company: Struct_Company,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        context: Context
    ) {
        // Prepare file and document
        val file: File = createFile(context, "packing_list.pdf")
        // Writes packing_list.pdf with one block for each PackingList in data. A block is a header
        // table (logo, company, invoice fields), a bill-to, ship-to and order table, the item
        // table, and a footer with totals and notes. The logo, company, separator and notes cells
        // are built once before the loop and added to every block.
        val document = createDocument()
        setupPdfWriter(document, file)
        val numeration = PageNumeration()
        numeration.onEndPage(pdf, document)
        // Allow reading the logo file on the current thread
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().permitAll().build()
        )
        // 1.- Logo cell
        val path = AppMgr.catalogPath
        val fileImg = File(path, "printerLogo.jpg")
        // The logo comes from printerLogo.jpg under the catalog path when that file exists,
        // otherwise from the bundled drawable. The permitAll policy set above stays in force on
        // this thread after the method returns.
        var logo: Image? = null
        if (fileImg.exists()) {
            logo = Image.getInstance(fileImg.absolutePath)
        } else {
            logo = getImageDefault(context)
        }
        // With fit set to true, the image is scaled to the cell width: 1.6 of the header's 10.4
        // width units, about 84 points.
        val logoCell = PdfPCell(logo, true).apply {
            border = Rectangle.NO_BORDER
            verticalAlignment = Element.ALIGN_TOP
            horizontalAlignment = Element.ALIGN_LEFT
        }
        // 2.- Company cell
        val companyCell = PdfPCell().apply {
            Paragraph(company.companyName, titleL).apply {
                alignment = Element.ALIGN_CENTER
                addElement(this)
            }
            Paragraph(" ").apply {
                paddingTop = 1f
                paddingBottom = 1f
                addElement(this)
            }
            Paragraph(
                "${company.lineAddress},\n${company.slogan}\n${company.linePhone}",
                bodyS
            ).apply {
                alignment = Element.ALIGN_CENTER
                setMultipliedLeading(1.1f)
                addElement(this)
            }
            border = Rectangle.NO_BORDER
        }
        // 3.- empty header separator
        val emptyHeaderSeparatorCell = createCell(" ").apply {
            // One full-width row drawn only as a light gray bottom border. colspan 3 fills a whole
            // row of the three-column header and customer tables, ruling a line under each. The
            // same cell object is added to both tables in every iteration.
            border = Rectangle.BOTTOM
            borderColor = BaseColor.LIGHT_GRAY
            colspan = 3
            paddingTop = 0f
            paddingBottom = 0f
        }
        // 4.- Note cell
        val notesCell = PdfPCell().apply {
            // The note title and description come from string resources. The cell is aligned
            // bottom-left, and the footer's extended last row puts it at the foot of the page.
            addElement(Paragraph(context.getString(R.string.packingListNoteTitle), titleS))
            addElement(
                Paragraph(context.getString(R.string.packingListNoteDescription), bodyXs).apply {
                    setMultipliedLeading(1.1f)
                }
            )
            border = Rectangle.NO_BORDER
            verticalAlignment = Element.ALIGN_BOTTOM
            horizontalAlignment = Element.ALIGN_LEFT
        }
        for (packingList in data) {
            val invoice = packingList.invoice
            val invoiceItems = packingList.items

            // 1.- HEADER TABLE - Logo, company, invoice info
            // Logo - | - Company - | - Invoice info -|
            // Column width ratio
            val columnsHeaderWidth = floatArrayOf(1.6f, 6f, 2.8f)
            val tableHeader = createTable(columnsHeaderWidth)
            // 1.- Header - Logo
            tableHeader.addCell(logoCell)
            // 2.- Header - Company info
            tableHeader.addCell(companyCell)
            // 3.- Header - Invoice info
            val invoiceInfoCell = PdfPCell().apply {
                Paragraph("Packing List", titleXl).apply {
                    alignment = Element.ALIGN_RIGHT
                    addElement(this)
                }
                addElement(Paragraph(" "))
                // A borderless nested two-column table pairs each label with its value. Both are
                // right aligned, so the block sits against the right edge of the header.
                createTable(floatArrayOf(1f, 1f)).apply {
                    val fields = mutableListOf<Struct_Field>().apply {
                        add(Struct_Field("Invoice #:", invoice.invoiceId.toString()))
                        // A null invoice date prints as an empty value cell.
                        add(Struct_Field("Invoice Date:", invoice.invoiceDate ?: ""))
                        add(Struct_Field("Account #:", invoice.cAccountId.toString()))
                    }
                    for (field in fields) {
                        createCell(field.label, titleS).apply {
                            horizontalAlignment = Element.ALIGN_RIGHT
                            verticalAlignment = Element.ALIGN_MIDDLE
                            border = Rectangle.NO_BORDER
                            paddingTop = 2f
                            paddingBottom = 2f
                        }.also { addCell(it) }
                        createCell(field.value, bodyS).apply {
                            horizontalAlignment = Element.ALIGN_RIGHT
                            verticalAlignment = Element.ALIGN_MIDDLE
                            border = Rectangle.NO_BORDER
                            paddingTop = 2f
                            paddingBottom = 2f
                        }.also { addCell(it) }
                    }
                }.also {
                    addElement(it)
                }
                border = Rectangle.NO_BORDER
            }
            tableHeader.addCell(invoiceInfoCell)
            tableHeader.addCell(emptyHeaderSeparatorCell)

            // 2.- CUSTOMER TABLE - Bill to, Ship to, Order info
            // Bill to - | - Ship to - | - Order info -|
            // Column width ratio
            val columnsCustomerWidth = floatArrayOf(3.8f, 3.8f, 2.8f)
            val tableCustomer = createTable(columnsCustomerWidth)
            // 1.- Customer - Bill to
            val billToCell = PdfPCell().apply {
                addElement(Paragraph("Bill To:", titleM))
                Paragraph(invoice.billToAddress ?: "", bodyS).apply {
                    setMultipliedLeading(1.1f)
                    addElement(this)
                }
                border = Rectangle.NO_BORDER
            }
            tableCustomer.addCell(billToCell)
            // 2.- Customer - Ship to
            val shipToCell = PdfPCell().apply {
                addElement(Paragraph("Ship To:", titleM))
                Paragraph(invoice.shipToAddress ?: "", bodyS).apply {
                    setMultipliedLeading(1.1f)
                    addElement(this)
                }
                border = Rectangle.NO_BORDER
            }
            tableCustomer.addCell(shipToCell)
            // 3.- Customer - Order info
            val orderInfoCell = PdfPCell().apply {
                // Same label-and-value layout as the invoice info, but in the 7.9 point fonts.
                // Terms always prints empty, and a null CustomerPO prints empty.
                mutableListOf<Struct_Field>().apply {
                    add(Struct_Field("Order No.:", invoice.cOrderId.toString()))
                    add(Struct_Field("Due Date:", invoice.dueDate))
                    add(Struct_Field("Ship Date:", invoice.shipDate))
                    add(Struct_Field("Terms:", ""))
                    add(Struct_Field("PO No.:", invoice.CustomerPO ?: ""))
                    add(Struct_Field("Sales Rep:", invoice.accountRepName))
                }.apply {
                    createTable(floatArrayOf(1f, 1f)).apply {
                        // PdfPTable is not iterable, so forEach runs over the field list of the
                        // outer apply, while addCell goes to the nested table. Likewise,
                        // addElement below reaches the order info cell.
                        forEach { field ->
                            createCell(field.label, titleXs).apply {
                                horizontalAlignment = Element.ALIGN_RIGHT
                                verticalAlignment = Element.ALIGN_MIDDLE
                                border = Rectangle.NO_BORDER
                                paddingTop = 2f
                                paddingBottom = 2f
                            }.also { addCell(it) }
                            createCell(field.value, bodyXs).apply {
                                horizontalAlignment = Element.ALIGN_RIGHT
                                verticalAlignment = Element.ALIGN_MIDDLE
                                border = Rectangle.NO_BORDER
                                paddingTop = 2f
                                paddingBottom = 2f
                            }.also { addCell(it) }
                        }
                    }.also {
                        addElement(it)
                    }
                }
                border = Rectangle.NO_BORDER
            }
            tableCustomer.addCell(orderInfoCell)
            tableCustomer.addCell(emptyHeaderSeparatorCell)

            // 3.- ITEM TABLE - Item, Description, Qty, Unit
            // Item - | - Description - | - Qty - | - Unit -|
            // Column width ratio
            val columnsItemWidth = floatArrayOf(1.5f, 7f, 1f, 1f)
            // The widths sum to 10.5, so the description takes 7/10.5, about 67 percent or roughly
            // 365 points.
            val tableItem = createTable(columnsItemWidth)
            tableItem.tableEvent = TableEventBorder()
            // 1.- Item - Header
            val headers = listOf("Item", "Description", "Qty", "Unit")
            val gray = BaseColor(248, 248, 251)
            for (header in headers) {
                createCell(header, titleS).apply {
                    border = Rectangle.LEFT or Rectangle.RIGHT  // Add borders only on left and right
                    backgroundColor = gray
                }.also { tableItem.addCell(it) }
            }
            // 2.- Item - Rows
            for ((index, item) in invoiceItems.withIndex()) {
                // Rows alternate starting with white: index 0 white, 1 light gray, 2 white,
                // striping the body under the gray header.
                val back = if (index % 2 == 0) BaseColor.WHITE else gray
                // 2.1.- Item - Code
                createCell(item.itemCode, bodyS).apply {
                    horizontalAlignment = Element.ALIGN_LEFT
                    verticalAlignment = Element.ALIGN_LEFT
                    border = Rectangle.LEFT or Rectangle.RIGHT
                    backgroundColor = back
                }.also { tableItem.addCell(it) }
                // 2.2.- Item - Description
                createCell(item.itemName, bodyS).apply {
                    horizontalAlignment = Element.ALIGN_LEFT
                    verticalAlignment = Element.ALIGN_LEFT
                    border = Rectangle.LEFT or Rectangle.RIGHT
                    backgroundColor = back
                }.also { tableItem.addCell(it) }
                // 2.3.- Item - Qty
                createCell(item.quantity.toDecimalFormat(), bodyS).apply {
                    horizontalAlignment = Element.ALIGN_RIGHT
                    verticalAlignment = Element.ALIGN_RIGHT
                    border = Rectangle.LEFT or Rectangle.RIGHT
                    backgroundColor = back
                }.also { tableItem.addCell(it) }
                // 2.4.- Item - Unit
                createCell((item.quantity * item.packSize).toDecimalFormat(), bodyS).apply {
                    // The Unit column is quantity times packSize, so 3 packs of 12 print as 36.
                    // The Qty column shows the pack count.
                    horizontalAlignment = Element.ALIGN_RIGHT
                    verticalAlignment = Element.ALIGN_RIGHT
                    border = Rectangle.LEFT or Rectangle.RIGHT
                    backgroundColor = back
                }.also { tableItem.addCell(it) }
            }

            // 4.- FOOTER TABLE - Total, Notes
            // | - Total - |
            // Column width ratio
            val columnsFooterWidth = floatArrayOf(1f)
            val tableFooter = createTable(columnsFooterWidth).apply {
                // headerRows goes back to 0 so the totals row is not repeated. isExtendLastRow
                // stretches the last row, the notes, down to the bottom margin. That places the
                // notes at the foot of the page and makes the next packing list start on a new
                // page.
                headerRows = 0
                isExtendLastRow = true
            }
            // The totals of the lines listed (a load's: the quantities loaded), not the invoice's
            val footerText = String.format(
                "Total Qty: %s    Total Weight: %s Lb.    Total Unis: %s",
                invoiceItems.sumOf { it.quantity }.toString(),
                invoiceItems.sumOf { it.quantity * it.grossWG }.toDecimalFormat(),
                invoiceItems.sumOf { it.quantity * it.packSize }.toString()
            )
            // The weight total sums quantity times grossWG over each line: 2 at 5.5 and 3 at 1
            // give 14. The quantity and unit totals use toString while the weight uses
            // toDecimalFormat, so their number formats can differ.
            createCell(footerText, titleS).apply {
                border = Rectangle.NO_BORDER
                horizontalAlignment = Element.ALIGN_RIGHT
                verticalAlignment = Element.ALIGN_RIGHT
            }.also { tableFooter.addCell(it) }
            tableFooter.addCell(notesCell)
            document.add(tableHeader)
            // Sets the page number the document reports back to 1 once each block's header table
            // has been added, so the count restarts for every packing list.
            document.setPageCount(1)
            document.add(tableCustomer)
            addLineSpace(document)
            document.add(tableItem)
            document.add(tableFooter)
        }
        document.close()
        try {
            pdf.close()
        } catch (e: Exception) {
            onError(e)
        } finally {
            onFinish(file)
        }
    }

    /**
     * Fallback logo. It decodes the bundled drawable to a Bitmap, re-encodes it as PNG bytes (PNG
     * is lossless, so the quality argument is ignored), and wraps the bytes in an iText Image. It
     * returns null when iText rejects the bytes or reading them fails; the error is only printed.
     */
    private fun getImageDefault(context: Context): Image? {
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.nortevik_logo)
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val bitmapData = stream.toByteArray()
        var image: Image? = null
        try {
            image = Image.getInstance(bitmapData)
        } catch (e: BadElementException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return image
    }
}
