/*
 * Fills a template's %s placeholders left to right with parts supplied through addPart or merge,
 * and renders text only once every placeholder has a value.
 */
package app.step;

import app.callbacks.Builder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public final class TemplateText implements Builder {
    private int placeholderCount;
    private String template;
    private List<String> values = new ArrayList();

    public TemplateText(String template) {
        this.template = template;
        // Count the "%s" placeholders in the template
        int i = 0;
        int count = 0;
        while (i != -1) {
            i = this.template.indexOf("%s", i);
            if (i != -1) {
                count++;
                i += 2;
            }
        }
        this.placeholderCount = count;
    }

    @Override
    public void merge(Builder builder) {
        addPart(builder.build());
    }

    @Override
    public void addPart(String part) throws IndexOutOfBoundsException {
        // Once the list is full, even a null part throws. Otherwise null parts are dropped without
        // taking a slot.
        if (this.values.size() != this.placeholderCount) {
            if (part != null) {
                this.values.add(part);
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Too many vars added to ");
        sb.append("StringBuilder");
        throw new IndexOutOfBoundsException(sb.toString());
    }

    @Override
    public String build() {
        // Incomplete templates yield an empty text
        if (this.values.size() < this.placeholderCount) {
            return "";
        }
        if (this.values.size() > 0) {
            String text = this.template;
            for (String value : this.values) {
                // quoteReplacement keeps $ and \ in values literal. Each replaceFirst fills the
                // leftmost %s that remains.
                text = text.replaceFirst("%s", Matcher.quoteReplacement(value));
            }
            return text;
        }
        // With no placeholders, the template is returned unchanged.
        return this.template;
    }
}
