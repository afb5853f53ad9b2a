/*
 * SAX handler that collects config.xml into public fields that later steps read. The config
 * element gives bindingUnit and discPath, and each resource element adds one Resource to
 * resources, in document order. LayoutParser.parse drives it, and any other element is ignored.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Fills itself from config.xml: the attributes of config and of each resource go to the fields of
 * their names.
 */
public final class Config extends DefaultHandler {
    public String bindingUnit, discPath;
    /**
     * Holds Resource objects in the order the file lists them. It is empty when the file has no
     * resource element.
     */
    public ArrayList resources = new ArrayList();
    public Validator validator = new Validator();
    public File mainFile, secondaryFile;

    /**
     * Matches on qName, which the parser from LayoutParser fills. An attribute that is absent
     * comes back as null.
     */
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("config".equals(qName)) {
            this.bindingUnit = attributes.getValue("bindingUnit");
            this.discPath = attributes.getValue("discPath");
        } else if ("resource".equals(qName)) {
            final Resource res = new Resource();
            res.path = attributes.getValue("path");
            res.key = attributes.getValue("key");
            // Only the exact text true sets a flag, so an absent attribute or another spelling
            // leaves it false.
            res.primary = "true".equals(attributes.getValue("primary"));
            res.secondary = "true".equals(attributes.getValue("secondary"));
            res.compressed = "true".equals(attributes.getValue("compressed"));
            this.resources.add(res);
        }
    }
}
