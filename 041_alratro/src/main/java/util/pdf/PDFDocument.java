package util.pdf;

public class PDFDocument {

}
