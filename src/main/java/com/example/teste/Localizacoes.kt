package com.example.teste

import Model.ProdutoDto

/**
 * File-private state; reading produto before it is assigned throws
 * UninitializedPropertyAccessException.
 */
private lateinit var produto: ProdutoDto
private var lista: MutableList<ProdutoDto> = mutableListOf();

private var listaNomesLocalizacoes:MutableList<String> = mutableListOf();



private var listaCodigosBarras: MutableList<String> = mutableListOf();
private var classificacoes: MutableList<String> = mutableListOf();
