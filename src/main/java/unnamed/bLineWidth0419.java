/*
 * Loads Russian texts into a string table under the same keys, 1000 through 1034, as the English
 * table, so the caller chooses the language only by picking which init to run. Each key carries
 * the same meaning as in the English class, and that pairing must be kept when keys are added or
 * renumbered.
 */
package unnamed;

public class	bLineWidth0419
	implements	ILWStr
{
public static void init( StringTable st)
{
// Both prompt stems keep a trailing space so a number can be appended.
st.putString(1000,        "Пожалуйста введите число больше ");
st.putString(1001,        "Пожалуйста введите число больше или равное ");
st.putString(1002,      "Толщина линий");
st.putString(1003,"Выберите объекты, правая кнопка мыши для выхода");
st.putString(1004,"Другой угол прямоугольника");
st.putString(1005,      "Толщина линий");
st.putString(1006,              "Применить к ...");
st.putString(1007,            "Тексту");
st.putString(1008,    "Изменить толщину ");
st.putString(1009,            "По размеру листа");
st.putString(1010,            "Произвольный размер");
st.putString(1011,           "Стандартный размер");
st.putString(1012,            "Ломаной / Отрезку");
st.putString(1013,           "Штриховке");
st.putString(1014,              "3D объектам");
st.putString(1015,             "Дуге");
st.putString(1016, "Окружности / Эллипсу");
st.putString(1017,          "Применить");
st.putString(1018,           "Выход");
st.putString(1019, "Выбрать объекты");
st.putString(1020,          "Сделать равной ...");
st.putString(1021,"Увеличить в ...");
// Key 1022 is the short word that goes with the zoom prompt under 1021, as in the English table.
st.putString(1022,            "раз");
st.putString(1023,        "мм");

// Paper sizes follow in the same order as English keys 1024 to 1034.
st.putString(1024,"A5 210 X 148 мм ( горизонтальный )");
st.putString(1025,"A4 210 X 297 мм ( вертикальный )");
st.putString(1026,"A4 297 X 210 мм ( горизонтальный )");
st.putString(1027,"A3 297 X 420 мм ( вертикальный )");
st.putString(1028,"A3 420 X 297 мм ( горизонтальный )");
st.putString(1029,"A2 420 X 594 мм ( вертикальный )");
st.putString(1030,"A2 594 X 420 мм ( горизонтальный )");
st.putString(1031,"A1 594 X 841 мм ( вертикальный )");
st.putString(1032,"A1 841 X 594 мм ( горизонтальный )");
st.putString(1033,"A0 841 X 1189 мм ( вертикальный )");
st.putString(1034,"A0 1189 X 841 мм ( горизонтальный )");
}
}
