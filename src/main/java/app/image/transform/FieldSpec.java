/*
 * Immutable description of one form field: its row and column position, label, field type and
 * whether it is required.
 */
package app.image.transform;

import com.application.hunting.common.core.ui.FieldData$FieldType;

public final class FieldSpec {
   public final int rowIndex;
   public final int columnIndex;
   public final String label;
   public final FieldData$FieldType type;
   public final boolean required;

   public FieldSpec(int rowIndex, int columnIndex, String label, FieldData$FieldType type, boolean required) {
      this.rowIndex = rowIndex;
      this.columnIndex = columnIndex;
      this.label = label;
      this.type = type;
      this.required = required;
   }

   /**
    * Takes the label first, unlike the main constructor, and leaves type null and required false.
    */
   public FieldSpec(String label, int rowIndex, int columnIndex) {
      this(rowIndex, columnIndex, label, null, false);
   }
}
