package unnamed;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public final class LayoutParser {

    /**
     * Hands the elements of the XML text to handler. What the parser throws goes on to the caller.
     */
    public static void parse(String text, DefaultHandler handler) throws Exception {
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(text)), handler);
    }
}
