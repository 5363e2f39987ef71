package app.step;

import app.callbacks.Builder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public final class TemplateText implements Builder {
    private int placeholderCount;
    private String template;
    private List<String> values = new ArrayList();

    /**
     * Counts non-overlapping "%s" occurrences; for "a %s b %s" matches are found at 2 and 7,
     * giving placeholderCount 2.
     */
    public TemplateText(String str) {
        this.template = str;
        // Count the "%s" placeholders in the template
        int i = 0;
        int i2 = 0;
        while (i != -1) {
            i = this.template.indexOf("%s", i);
            if (i != -1) {
                i2++;
                i += 2;
            }
        }
        this.placeholderCount = i2;
    }

    @Override
    public void merge(Builder builder) {
        addPart(builder.build());
    }

    @Override
    public void addPart(String str) throws IndexOutOfBoundsException {
        // Null parts are dropped without taking a slot, and a part beyond placeholderCount throws,
        // so callers must supply exactly one non-null part per placeholder.
        if (this.values.size() != this.placeholderCount) {
            if (str != null) {
                this.values.add(str);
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
            String str = this.template;
            for (String replaceFirst : this.values) {
                // quoteReplacement keeps "$" and "\" in values literal instead of letting them be
                // read as group references.
                str = str.replaceFirst("%s", Matcher.quoteReplacement(replaceFirst));
            }
            return str;
        }
        return this.template;
    }
}
