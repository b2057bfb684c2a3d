package com.example.teste

import Model.ComprasLinDto
import java.util.ArrayList

/**
 * Kept for the whole process, not per screen.
 */
private var lista: List<ComprasLinDto> = ArrayList()
private var listaArmazens: List<String> = ArrayList()
private var quantidade = 0.0f
