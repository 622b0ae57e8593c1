package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;

import ir.privazo.native_libs.epub_engine.Epub;

/**
 * One run of chapter text: a node of the book (chapter href + atom id), optionally cut to a part of
 * its text, or a plain piece of text such as a line break. attributes holds the style tags that
 * open ("+name") or close ("-name") at this run.
 */
public class HtmlElement implements Serializable {

    public String source;
    /** Directory of the chapter, against which relative resource paths resolve. */
    public String baseDir;
    public long atomId = -1;
    public String tagName = "";
    public String text;
    public LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

    /** A piece of text that is not read from the book. */
    public HtmlElement(String source, String text) {
        setSource(source);
        this.text = text;
    }

    /** The whole text of a node. */
    public HtmlElement(String source, long atomId) {
        setSource(source);
        this.atomId = atomId;
        this.tagName = Epub.instance.getTagName(source, atomId);
        this.text = Epub.instance.getText(source, atomId);
    }

    /** length characters of a node's text from start. */
    public HtmlElement(String source, long atomId, int start, int length) {
        setSource(source);
        this.atomId = atomId;
        this.tagName = Epub.instance.getTagName(source, atomId);
        this.text = Epub.instance.getSubstring(source, atomId, start, length);
    }

    private void setSource(String source) {
        this.source = source;
        int slash = source == null ? -1 : source.lastIndexOf('/');
        this.baseDir = slash >= 0 ? source.substring(0, slash + 1) : "";
    }

    public void setAttributes(LinkedHashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    /** A markup attribute of the node (e.g. "src"), or null. */
    public String getAttribute(String name) {
        if (atomId == -1) {
            return null;
        }
        NativeObject2 list = Epub.instance.getAttributes(source, atomId);
        try {
            for (int i = 0; i < list.getSize(); i++) {
                MarkupTag tag = list.getItemAt(i);
                if (name.equals(tag.getName())) {
                    return tag.getValue();
                }
            }
            return null;
        } finally {
            list.dispose();
        }
    }

    public int getLength() {
        return text == null ? 0 : text.length();
    }

    public boolean isLineBreak() {
        return atomId == -1 && "\n".equals(text);
    }

    public boolean isImage() {
        return "img".equals(tagName) || "image".equals(tagName);
    }

    public boolean isBlank() {
        return text == null || text.trim().isEmpty();
    }

    /** Text with no style opening or closing at it. */
    public boolean isPlain() {
        return attributes.isEmpty() && !isImage() && !isLineBreak();
    }
}
