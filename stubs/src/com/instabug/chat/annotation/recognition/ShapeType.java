// Stand-in for the shape kinds of Instabug's annotation recognizer (com.instabug.library:instabug, not
// served): the kinds the tree's ShapeRecognizer and ShapeTemplates name.
package com.instabug.chat.annotation.recognition;

public enum ShapeType {
    NONE,
    LINE,
    ARROW,
    RECT,
    OVAL
}
